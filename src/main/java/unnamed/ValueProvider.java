/*
 * Supplies a value via get; current delegates to get unless overridden.
 */
package unnamed;

public interface ValueProvider {
    Object get();

    default Object current() {
        return get();
    }
}
