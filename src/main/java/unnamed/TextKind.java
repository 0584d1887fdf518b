/*
 * Holds a semantics role's int value as given.
 */
package unnamed;

/** A semantics Role (value). */
public final class TextKind {
    public final int value;

    public TextKind(int value) {
        this.value = value;
    }
}
