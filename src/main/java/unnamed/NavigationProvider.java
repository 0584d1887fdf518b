/*
 * Keeps one ScreenContent holder, set at construction and never reassigned.
 */
package unnamed;

/** A reference to the SaveableStateHolder a BackStackEntryIdViewModel keeps. */
public final class NavigationProvider {
    public final ScreenContent holder;

    public NavigationProvider(ScreenContent holder) {
        this.holder = holder;
    }
}
