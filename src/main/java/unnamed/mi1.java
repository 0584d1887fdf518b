package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A LifecycleOwner as the screen reads it from LocalLifecycleOwner (lk1.a). */
public final class mi1 {
    public final LifecycleOwner real;

    public mi1(LifecycleOwner real) {
        this.real = real;
    }
}
