/*
 * A suspend function taking one argument plus its typed continuation.
 */
package unnamed;

/** The suspend function that DelegatingContinuation re-enters. */
public interface ContinuationOwner {
    Object d(Object arg, TypedContinuation continuation);
}
