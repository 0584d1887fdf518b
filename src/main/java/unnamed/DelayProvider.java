/*
 * Single-method delay interface; DefaultDelay implements it over the coroutine library's default
 * delay.
 */
package unnamed;

/** kotlinx.coroutines' Delay as the copies call it. */
public interface DelayProvider {
    void scheduleResume(long ms, CancellableResumable continuation);
}
