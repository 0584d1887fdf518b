/*
 * Each invoke builds a new ScreenViewModel, whatever extras are passed.
 */
package unnamed;

/** A view-model initialiser (kind 29: BackStackEntryIdViewModel). */
public final class ViewModelFactory implements ComposeFunction {
    public ViewModelFactory(int kind) {
    }

    @Override
    public Object invoke(Object extras) {
        return new ScreenViewModel();
    }
}
