/*
 * Declares three completion calls and nothing more; subclasses give each its body, and no state or
 * call order is fixed here.
 */
package unnamed;

/** kotlinx.coroutines' ScopeCoroutine: the completion calls of JobSupport. */
public abstract class ScopeJob {
    public abstract void makeCompleting(Object state);

    public abstract Object makeCompletingOnce(Object state);

    public abstract void afterCompletionUndispatched();
}
