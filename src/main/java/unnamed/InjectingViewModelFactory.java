/*
 * Creates view models by two routes. Classes listed in keys are built by the injected builder,
 * using a saved-state handle made from the creation extras. Every other class goes to the wrapped
 * default factory. The method of finds the activity's component by walking the context's wrapper
 * chain, then takes the keys and the builder's inputs from an entry point.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** HiltViewModelFactory: the app's view models from its view-model component, the others from the delegate. */
public final class InjectingViewModelFactory extends DelegatingViewModelFactory {
    public final ViewModelClassKeys keys;
    public final SavedStateProvider builder;

    public InjectingViewModelFactory(ViewModelClassKeys keys, DelegatingViewModelFactory delegate, SavedStateProvider builder) {
        super(delegate);
        this.keys = keys;
        this.builder = builder;
    }

    /** The factory for a view-model store owner inside the activity of context, over the owner's default factory. */
    public static InjectingViewModelFactory of(Context context, ViewModelProvider.Factory delegate) {
        // Unwraps ContextWrapper layers until it reaches a context that owns a generated
        // component; a context that is neither such an owner nor a ContextWrapper fails the cast
        // with ClassCastException.
        while (!(context instanceof GeneratedComponentOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        EntryPointComponent component = (EntryPointComponent) EntryPointButtonHelpers.getEntryPoint(context, ViewModelFactoryEntryPoint.class);
        return new InjectingViewModelFactory(component.getInjector(), new DelegatingViewModelFactory(delegate), new SavedStateProvider(component.savedStateHandle, component.defaultExtras));
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Only membership in keys.a decides the route, so a class missing from it never reaches
        // builder.
        if (!keys.a.contains(modelClass)) {
            return super.create(modelClass, extras);
        }
        // createSavedStateHandle needs the extras to carry the saved-state registry owner and
        // view-model store owner keys, and throws without them; a new handle is made on each call.
        return (T) builder.create(modelClass, SavedStateHandleSupport.createSavedStateHandle(extras));
    }
}
