/*
 * A shared two-word long array held as a constant; the class has no instances.
 */
package unnamed;

/** androidx.collection's empty arrays. */
public final class EmptyArrays {
    private EmptyArrays() {
    }

    public static final long[] EMPTY_METADATA = {0x80808080808080FFL, -1L};
}
