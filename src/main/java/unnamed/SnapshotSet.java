/*
 * Presents a MultiValue as a Set whose size and iteration come from backing. contains scans the
 * iterator, and add throws UnsupportedOperationException, as AbstractCollection's add is kept.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A set backed by a scatter set. */
public final class SnapshotSet extends AbstractSet {
    public final MultiValue backing = new MultiValue();

    @Override
    public Iterator iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
