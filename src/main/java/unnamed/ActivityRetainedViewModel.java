/*
 * Holding c in a ViewModel keeps it alive across configuration changes, for as long as the
 * activity's ViewModelStore lives.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** The activity-retained component's view model: keeps the saved-state holder c across recreation. */
public final class ActivityRetainedViewModel extends ViewModel {
    public final RetainedExtrasHolder c;

    public ActivityRetainedViewModel(RetainedExtrasHolder c) {
        this.c = c;
    }
}
