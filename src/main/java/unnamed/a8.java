package unnamed;

import androidx.compose.ui.Alignment;

/** MaterialTheme.colorScheme (e) / typography (f); Alignment.CenterVertically (p) and Start (r). */
public final class a8 {
    public static final hm p = new hm(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal r = Alignment.Companion.getStart();

    public static sv e(sw0 c) {
        return (sv) c.j(uv.a);
    }

    public static nb3 f(sw0 c) {
        return (nb3) c.j(pb3.a);
    }
}
