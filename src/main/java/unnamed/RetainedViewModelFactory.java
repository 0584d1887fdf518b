/*
 * Factory that creates an ActivityRetainedViewModel whatever class is requested, wrapping a holder
 * built from the creation extras passed to create.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The factory of the activity-retained view model (ActivityRetainedViewModel), its holder made from the creation extras. */
public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;

    public RetainedViewModelFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The cast to T is unchecked under erasure, so a request for any other class fails with
        // ClassCastException where the caller uses the result, not here.
        return (T) new ActivityRetainedViewModel(new RetainedExtrasHolder(extras));
    }
}
