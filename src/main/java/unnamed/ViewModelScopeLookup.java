/*
 * Returns the coroutine scope bound to the given view model, which lifecycle creates on first
 * request and cancels when the model is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** viewModelScope. */
public final class ViewModelScopeLookup {
    private ViewModelScopeLookup() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
