/*
 * One MultiValue is made at class load and shared by every reader of EMPTY.
 */
package unnamed;

/** Empty sets. */
public final class EmptySets {
    private EmptySets() {
    }

    public static final MultiValue EMPTY = new MultiValue();
}
