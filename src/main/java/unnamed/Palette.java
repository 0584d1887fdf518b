/*
 * Holds packed colour longs. Primary and accent are public fields, while the error colour is
 * private and can only be read through errorColor.
 */
package unnamed;

/** Colour values, packed. */
public final class Palette {
    public static final long BLACK = 0xFF00000000000000L;

    /** The theme's colours as the form reads them. */
    public final long primary;
    public final long accent;
    private final long error;

    public Palette(long primary, long accent, long error) {
        this.primary = primary;
        this.accent = accent;
        this.error = error;
    }

    public long errorColor() {
        return error;
    }
}
