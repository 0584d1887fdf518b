/*
 * Pairs a Uri with a boolean flag, compared by value. Note that the constructor takes the flag
 * first.
 */
package unnamed;

import android.net.Uri;

public final class UriWithFlag {
    public final Uri uri;
    public final boolean flag;

    public UriWithFlag(boolean z, Uri uri) {
        this.uri = uri;
        this.flag = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class. Because the class is final, this matches an instanceof check.
        if (obj == null || !UriWithFlag.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        UriWithFlag other = (UriWithFlag) obj;
        return this.uri.equals(other.uri) && this.flag == other.flag;
    }

    public final int hashCode() {
        // Computed as uri hash × 31 + flag hash, using the same two fields as equals.
        return Boolean.hashCode(this.flag) + (this.uri.hashCode() * 31);
    }
}
