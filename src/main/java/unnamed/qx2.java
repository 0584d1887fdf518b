package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text helpers under their shrunk names: z0 = trim. */
public final class qx2 {
    private qx2() {
    }

    public static CharSequence z0(CharSequence s) {
        return StringsKt.trim(s);
    }
}
