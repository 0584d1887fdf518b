/*
 * Wraps a scatter map and copies references to its key, value and metadata arrays into public
 * fields, so callers can scan its slots directly; keys and elements always name the same array.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

/** androidx.collection's MutableScatterMap; keys / values / metadata mirror its arrays after each change. */
public class IntObjectMap {
    public final MutableScatterMap real = new MutableScatterMap();
    public Object[] keys;
    public Object[] values;
    public Object[] elements;
    public long[] metadata;

    public IntObjectMap() {
        sync(null);
    }

    /**
     * The map can replace its arrays when it grows or cleans up, so the fields are refreshed after
     * construction and after every call that can change storage; get leaves them as they are.
     */
    private Object sync(Object result) {
        keys = elements = real.keys;
        values = real.values;
        metadata = real.metadata;
        return result;
    }

    public Object get(Object key) {
        return real.get(key);
    }

    public Object remove(Object key) {
        return sync(real.remove(key));
    }

    public Object removeValueAt(int index) {
        return sync(real.removeValueAt(index));
    }

    public int findInsertIndex(Object key) {
        return (Integer) sync(real.findInsertIndex(key));
    }
}
