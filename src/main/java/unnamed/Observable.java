/*
 * Lets callers ask whether a state object was read within the given integer scope.
 */
package unnamed;

/** A state object read in a given scope. */
public interface Observable {
    boolean isReadIn(int scope);
}
