package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The factory of the activity-retained view model (y2), its holder made from the creation extras. */
public final class w2 implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;

    public w2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) new y2(new sz(extras));
    }
}
