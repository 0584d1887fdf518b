/*
 * Keeps one ComposableLambdaSlot per call site. It is created on the first run, and on later runs
 * the stored holder gets the new block through update.
 */
package unnamed;

/** rememberComposableLambda. */
public final class Lambdas {
    private Lambdas() {
    }

    /** The holder remembered at this place, with block as its body. */
    public static ComposableLambdaSlot composable(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // key is read only here, while the slot is empty, so a later call with a different key
            // keeps the holder made with the first one.
            value = new ComposableLambdaSlot(block, true, key);
            composer.updateRememberedValue(value);
        }
        ComposableLambdaSlot holder = (ComposableLambdaSlot) value;
        holder.update(block);
        return holder;
    }
}
