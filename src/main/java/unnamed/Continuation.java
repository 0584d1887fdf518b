/*
 * Adds resume, which hands its value to resumeWith unchanged, without wrapping.
 */
package unnamed;

/** Kotlin's Continuation; resume(value) is resumeWith. */
public interface Continuation extends kotlin.coroutines.Continuation {
    default void resume(Object value) {
        resumeWith(value);
    }
}
