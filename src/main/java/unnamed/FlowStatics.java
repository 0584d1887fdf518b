/*
 * singletonList gives an immutable one-element list and accepts null. The two slot-state sentinels
 * match only by reference, and AbstractSlotFlow stores NO_UPDATE when it claims a slot.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Library statics under the files' name: singletonList = listOf(value). */
public final class FlowStatics {
    private FlowStatics() {
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    /** StateFlow slot states: no update pending, and an update pending. */
    public static final Object NO_UPDATE = new Object();
    public static final Object UPDATE_PENDING = new Object();
}
