/*
 * Copies the given extras' entries into its own map at construction, so later changes to the given
 * extras are not seen here.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras: a copy of the given ones (as MutableCreationExtras makes it). */
public class CopiedCreationExtras extends CreationExtras {
    public CopiedCreationExtras(CreationExtras initial) {
        getExtras$lifecycle_viewmodel_release().putAll(initial.getExtras$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        // A key with no entry gives null.
        return (T) getExtras$lifecycle_viewmodel_release().get(key);
    }
}
