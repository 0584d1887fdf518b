package unnamed;

/** rememberComposableLambda. */
public final class Lambdas {
    private Lambdas() {
    }

    /** The holder remembered at this place, with block as its body. */
    public static tx composable(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = new tx(block, true, key);
            composer.updateRememberedValue(value);
        }
        tx holder = (tx) value;
        holder.update(block);
        return holder;
    }
}
