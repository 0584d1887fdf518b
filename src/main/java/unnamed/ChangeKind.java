/*
 * Enumerates three change kinds, in ordinal order NO_OP, ADD, REMOVE.
 */
package unnamed;

public enum ChangeKind {
    NO_OP,
    ADD,
    REMOVE;

    ChangeKind() {
    }
}
