package unnamed;

/** ScopeCoroutine. */
public abstract class ContinuationImpl implements Job {
}
