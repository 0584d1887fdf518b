/*
 * Builds the provider from the owner's ViewModelStore, a factory and creation extras. u turns a
 * Kotlin class wrapper into its Java Class and delegates to get with the string key, so the same
 * key and class always resolve to the same store entry.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** ViewModelProvider over an owner's store: u = get(key, class). */
public final class OwnerViewModelProvider extends ViewModelProvider {
    public OwnerViewModelProvider(ViewModelStoreOwner store, ViewModelProvider.Factory factory, CopiedCreationExtras extras) {
        super(store.getViewModelStore(), factory, extras);
    }

    public ViewModel u(KClassWrapper type, String key) {
        return get(key, (Class) kotlin.jvm.JvmClassMappingKt.getJavaClass(type));
    }
}
