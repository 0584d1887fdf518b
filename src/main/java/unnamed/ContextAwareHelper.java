/*
 * Holds the activity once its context is available and notifies every registered listener through
 * dispatch.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The activity's context-aware helper as MainActivity reads it: the context once available, and the listeners told of it. */
public final class ContextAwareHelper {
    /**
     * Volatile, so a read on another thread sees the activity dispatched last; the field is null
     * until the first dispatch.
     */
    public volatile ComponentActivityBase context;
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Sets context before notifying, so listeners may read it. Iteration runs over a snapshot, so
     * listeners added during dispatch are not called this time, and a listener registered twice is
     * called once.
     */
    void dispatch(ComponentActivityBase available) {
        context = available;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(available);
        }
    }
}
