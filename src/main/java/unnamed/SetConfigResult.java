/*
 * Holds restartRequired from a SetConfig call, false when bit 0 of seen is clear; serializer
 * returns the shared SetConfigResultSerializer instance, so every call yields the same object.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SetConfigResult$Companion;

/** Result model of any *.SetConfig. */
public final class SetConfigResult {
    public static final SetConfigResult$Companion Companion = new SetConfigResult$Companion();
    public final boolean restartRequired;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SetConfigResult(int seen, boolean restartRequired) {
        this.restartRequired = (seen & 1) == 0 ? false : restartRequired;
    }

    public static kotlinx.serialization.KSerializer<SetConfigResult> serializer() {
        return SetConfigResultSerializer.INSTANCE;
    }
}
