package unnamed;

/** Colour values, packed. */
public final class Palette {
    private Palette() {
    }

    public static final long BLACK = 0xFF00000000000000L;
}
