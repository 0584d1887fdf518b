/*
 * Stack over a MutableObjectList, with size kept as a public mirror of the list's length.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import java.util.List;

/** androidx.collection's MutableObjectList used as a stack. */
public final class MutableStack {
    private final MutableObjectList real;
    public int size;

    public MutableStack(int capacity) {
        real = new MutableObjectList(capacity);
    }

    /**
     * items must be a List, or the cast throws ClassCastException; size is refreshed after the
     * items are appended.
     */
    public void pushAll(Object items) {
        real.addAll((List) items);
        size = real.getSize();
    }

    public boolean isNotEmpty() {
        return real.isNotEmpty();
    }

    /**
     * Removing at size - 1 pops the last pushed item, e.g. with three items removeAt(2) returns
     * the third and size drops to 2.
     */
    public Object removeAt(int index) {
        Object item = real.removeAt(index);
        size = real.getSize();
        return item;
    }
}
