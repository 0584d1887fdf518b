/*
 * Pairs the lifecycle library's LocalLifecycleOwner with a mapper that wraps each LifecycleOwner
 * read from it in a new LifecycleOwnerRef.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LocalLifecycleOwner, read as LifecycleOwnerRef. */
public final class LifecycleOwnerLocal {
    public static final MappedCompositionLocal LOCAL_LIFECYCLE_OWNER = new MappedCompositionLocal(LocalLifecycleOwnerKt.getLocalLifecycleOwner(), o -> new LifecycleOwnerRef((LifecycleOwner) o));
}
