package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Static helpers under their obfuscated names. */
public final class vu0 {
    /** n.sp, packed. */
    public static long I(int n) {
        return TextUnitKt.getSp(n);
    }
}
