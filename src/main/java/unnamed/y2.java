package unnamed;

import androidx.lifecycle.ViewModel;

/** The activity-retained component's view model: keeps the saved-state holder c across recreation. */
public final class y2 extends ViewModel {
    public final sz c;

    public y2(sz c) {
        this.c = c;
    }
}
