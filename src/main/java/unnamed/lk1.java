package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LocalLifecycleOwner, read as mi1. */
public final class lk1 {
    public static final dx2 a = new dx2(LocalLifecycleOwnerKt.getLocalLifecycleOwner(), o -> new mi1((LifecycleOwner) o));
}
