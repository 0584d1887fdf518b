/*
 * Exposes the empty CreationExtras singleton as an untyped constant.
 */
package unnamed;

/** CreationExtras.Empty. */
public final class DefaultState {
    private DefaultState() {
    }

    public static final Object EMPTY = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
}
