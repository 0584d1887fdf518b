/*
 * Job whose initial active flag passes straight to JobSupport; it adds no state of its own.
 */
package unnamed;

/** kotlinx.coroutines' CompletableDeferred as the blocking bridge builds it. */
public final class CompletableCoroutine extends JobSupport {
    public CompletableCoroutine(boolean active) {
        super(active);
    }
}
