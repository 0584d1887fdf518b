/*
 * Final subclass the factories build; it adds nothing, so it passes wherever ComposableSlot or
 * ComposableLambdaHolder is expected.
 */
package unnamed;

/** The composable lambda holder as the factories make it, so it passes under each of its names. */
public final class ComposableLambdaSlot extends ComposableSlot {
    public ComposableLambdaSlot(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
