package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** HiltViewModelFactory: the app's view models from its view-model component, the others from the delegate. */
public final class yz0 extends xf3 {
    public final ke1 keys;
    public final SavedStateProvider builder;

    public yz0(ke1 keys, xf3 delegate, SavedStateProvider builder) {
        super(delegate);
        this.keys = keys;
        this.builder = builder;
    }

    /** The factory for a view-model store owner inside the activity of context, over the owner's default factory. */
    public static yz0 of(Context context, ViewModelProvider.Factory delegate) {
        while (!(context instanceof zw0)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        EntryPointComponent component = (EntryPointComponent) ic2.w(context, s80.class);
        return new yz0(component.getInjector(), new xf3(delegate), new SavedStateProvider(component.savedStateHandle, component.defaultExtras));
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.a.contains(modelClass)) {
            return super.create(modelClass, extras);
        }
        return (T) builder.create(modelClass, SavedStateHandleSupport.createSavedStateHandle(extras));
    }
}
