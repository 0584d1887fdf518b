package unnamed;

/** Another name of the composable lambda holder. */
public class ComposableSlot extends ComposableLambdaHolder {
    public ComposableSlot(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
