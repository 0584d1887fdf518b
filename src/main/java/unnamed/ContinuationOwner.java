package unnamed;

/** The suspend function that DelegatingContinuation re-enters. */
public interface ContinuationOwner {
    Object d(Object arg, y20 continuation);
}
