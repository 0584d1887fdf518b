/*
 * Wraps Compose's SaverScope; registry forwards each canBeSaved check to it.
 */
package unnamed;

/** The scope a Saver saves in; registry checks the values. */
public final class SaverScope {
    public final SaveableRegistry registry;

    public SaverScope(androidx.compose.runtime.saveable.SaverScope real) {
        registry = new SaveableRegistry(real);
    }
}
