/*
 * Forwards view model creation to a wrapped factory; the public final delegate field lets callers
 * reach that factory directly.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** ViewModelProvider.Factory that hands creation to another factory. */
public class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;

    public DelegatingViewModelFactory(ViewModelProvider.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Only the form taking CreationExtras is forwarded; the single-argument create keeps the
        // interface default.
        return delegate.create(modelClass, extras);
    }
}
