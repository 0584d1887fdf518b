/*
 * Single-method contract for content that takes the changed mask first, then the Composer.
 */
package unnamed;

/** A composable slot restarted by SwitchedLambda kind 26. */
public interface TintedContent {
    void content(int changed, Composer composer);
}
