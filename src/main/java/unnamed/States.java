/*
 * Forwards to StateAndIndexHelpers, so both give the same structural-equality state.
 */
package unnamed;

/** State factories. */
public final class States {
    private States() {
    }

    /** mutableStateOf(value). */
    public static MutableStateAdapter mutableOf(Object value) {
        return StateAndIndexHelpers.mutableStateOf(value);
    }
}
