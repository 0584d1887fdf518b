/*
 * A single method; changed carries the caller's Compose change flags through to the
 * implementation.
 */
package unnamed;

/** SaveableStateHolder: render shows content under key with its saved state. */
public interface ScreenContent {
    void render(Object key, ContentLambda content, Composer composer, int changed);
}
