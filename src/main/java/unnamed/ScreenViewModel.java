/*
 * A plain holder whose two public fields start null and are set and read directly by other code.
 */
package unnamed;

/** navigation-compose's BackStackEntryIdViewModel: the entry's key (state) and its SaveableStateHolder (provider). */
public class ScreenViewModel {
    public Object state;
    public NavigationProvider provider;
}
