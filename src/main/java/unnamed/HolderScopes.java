/*
 * Returns the view model's own coroutine scope, which is cancelled when the model is cleared.
 */
package unnamed;

/** viewModelScope. */
public final class HolderScopes {
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel model) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(model);
    }
}
