/*
 * Implementers draw their composable content with the composer and changed flags they are passed.
 */
package unnamed;

/** A composable slot restarted by SwitchedLambda kind 20. */
public interface ChipHolder {
    void content(int changed, Composer composer);
}
