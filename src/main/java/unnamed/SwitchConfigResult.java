/*
 * Holds a switch id and an optional name, each filled from a presence mask. Equality and hashing
 * use both fields.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SwitchConfigResult$Companion;

public final class SwitchConfigResult {
    public static final SwitchConfigResult$Companion Companion = new SwitchConfigResult$Companion();
    public final int id;
    public final String name;

    // Bits of i mark which fields were present; absent ones take their defaults.
    public SwitchConfigResult(int i, int i2, String str) {
        // Example: i = 1 keeps i2 and leaves name null, i = 3 keeps both values, and i = 0 gives
        // id 0 and a null name whatever is passed.
        if ((i & 1) == 0) {
            this.id = 0;
        } else {
            this.id = i2;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = str;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchConfigResult)) {
            return false;
        }
        SwitchConfigResult switchConfigResult = (SwitchConfigResult) obj;
        if (this.id != switchConfigResult.id) {
            return false;
        }
        return ComposeUtils.nullSafeEquals(this.name, switchConfigResult.name);
    }

    public final int hashCode() {
        // Example: id 5 with a null name hashes to 5 * 31 + 0 = 155. Equal objects give equal
        // hashes because both methods use the same two fields.
        int iHashCode = Integer.hashCode(this.id) * 31;
        String str = this.name;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "SwitchConfigResult(id=" + this.id + ", name=" + this.name + ")";
    }
}
