/*
 * Keeps a MutableScatterSet in real and exposes its backing arrays through public fields. The
 * fields are re-pointed after construction and after every add or remove, so they can be read
 * directly between changes.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import java.util.AbstractSet;
import java.util.Iterator;

/** androidx.collection's MutableScatterSet; elements / metadata mirror its arrays after each change. */
public class MultiValue extends AbstractSet {
    public final MutableScatterSet real = new MutableScatterSet();
    public Object[] elements;
    public long[] metadata;

    public MultiValue() {
        sync(false);
    }

    /**
     * The set can replace its arrays when it grows or cleans up, so the fields are re-read after
     * each change. sync returns its argument so add and remove can report the set's own result.
     */
    private boolean sync(boolean result) {
        elements = real.elements;
        metadata = real.metadata;
        return result;
    }

    @Override
    public boolean add(Object value) {
        return sync(real.add(value));
    }

    public void insert(Object value) {
        add(value);
    }

    @Override
    public boolean remove(Object value) {
        return sync(real.remove(value));
    }

    @Override
    public Iterator iterator() {
        return real.asSet().iterator();
    }

    @Override
    public int size() {
        return real.getSize();
    }
}
