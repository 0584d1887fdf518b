/*
 * Declares the three toggle states, whose ordinals follow declaration order: On 0, Off 1,
 * Indeterminate 2.
 */
package unnamed;

/** ToggleableState. */
public enum SwitchState {
    On, Off, Indeterminate
}
