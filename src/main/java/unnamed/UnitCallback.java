/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

/** A no-argument callback that returns nothing (ActionRunner's; Callback is ImageDrawer's restart block). */
public interface UnitCallback {
    void invoke();
}
