/*
 * Adds a resume method that forwards its value unchanged to resumeWith.
 */
package unnamed;

/** Kotlin's Continuation; resume(value) is resumeWith. */
public interface Resumable extends kotlin.coroutines.Continuation {
    default void resume(Object value) {
        resumeWith(value);
    }
}
