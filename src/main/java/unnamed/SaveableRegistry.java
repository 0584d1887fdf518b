/*
 * Wraps Compose's SaverScope and forwards canBeSaved to it unchanged, so the answer is Compose's
 * own.
 */
package unnamed;

/** The check a SaverScope makes on each saved value. */
public final class SaveableRegistry {
    private final androidx.compose.runtime.saveable.SaverScope real;

    public SaveableRegistry(androidx.compose.runtime.saveable.SaverScope real) {
        this.real = real;
    }

    public boolean canBeSaved(Object value) {
        return real.canBeSaved(value);
    }
}
