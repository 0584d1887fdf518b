package unnamed;

/** The composable lambda holder as the factories make it, so it passes under each of its names. */
public final class tx extends ComposableSlot {
    public tx(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
