package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** A ViewModelStoreOwner as the screen reads it from LocalViewModelStoreOwner (qk1.a). */
public final class bg3 {
    public final ViewModelStoreOwner real;

    public bg3(ViewModelStoreOwner real) {
        this.real = real;
    }
}
