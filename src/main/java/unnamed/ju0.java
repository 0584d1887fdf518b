package unnamed;

import android.content.Context;

/** Static forwarders that the decompiled code calls by these names. */
public final class ju0 {
    private ju0() {
    }

    /** Room.databaseBuilder. */
    public static hg2 k(Context context, Class klass, String name) {
        return new hg2(context, klass, name);
    }
}
