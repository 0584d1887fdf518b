/*
 * Immutable, untyped pair of a composition local and the value provided for it.
 */
package unnamed;

/** ProvidedValue. */
public final class ProvidedEntry {
    public final Object local;
    public final Object value;

    public ProvidedEntry(Object local, Object value) {
        this.local = local;
        this.value = value;
    }
}
