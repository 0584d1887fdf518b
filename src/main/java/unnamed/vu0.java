package unnamed;

/** The header icon of the fourth device kind (the plug icon). */
public final class vu0 {
    public static f31 G() {
        return yy0.y();
    }
}
