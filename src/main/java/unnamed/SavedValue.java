/*
 * An immutable holder for one value of any type, null included.
 */
package unnamed;

/** A saved value. */
public final class SavedValue {
    public final Object value;

    public SavedValue(Object value) {
        this.value = value;
    }
}
