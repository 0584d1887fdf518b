package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** ViewModelProvider over an owner's store: u = get(key, class). */
public final class n03 extends ViewModelProvider {
    public n03(ag3 store, ViewModelProvider.Factory factory, t40 extras) {
        super(store.getViewModelStore(), factory, extras);
    }

    public ViewModel u(ut type, String key) {
        return get(key, (Class) kotlin.jvm.JvmClassMappingKt.getJavaClass(type));
    }
}
