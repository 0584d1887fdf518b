/*
 * Holds a LifecycleOwner in a final field, so screen code can pass it around and reach it as real.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A LifecycleOwner as the screen reads it from LocalLifecycleOwner (LifecycleOwnerLocal.LOCAL_LIFECYCLE_OWNER). */
public final class LifecycleOwnerRef {
    public final LifecycleOwner real;

    public LifecycleOwnerRef(LifecycleOwner real) {
        this.real = real;
    }
}
