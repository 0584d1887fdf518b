/*
 * Holder subtype that adds content, a call that takes the mask before the composer.
 */
package unnamed;

/** Another name of the composable lambda holder. */
public class ComposableSlot extends ComposableLambdaHolder {
    public ComposableSlot(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }

    /** The lambda run with a composer (restart blocks). */
    public Object content(int changed, Composer composer) {
        // Uses the two-argument invoke, so block must be a Function2.
        return invoke(composer, changed);
    }
}
