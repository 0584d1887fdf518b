package unnamed;

public abstract class Defaults {
    /**
     * Shared instance, created once when this class initializes.
     */
    public static final DefaultStyles DEFAULT = new DefaultStyles();

    static {
        long fontSize = TextUnits.sp(14);
        // Builds a text style with a 14 sp font size; the instance is not kept.
        new TextStyleSpec(0L, fontSize, null, 0L, 0, 0L, 16777181);
    }
}
