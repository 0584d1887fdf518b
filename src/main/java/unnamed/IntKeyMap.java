/*
 * Maps int keys to objects without boxing the keys; get returns null for an absent key, and put
 * replaces any earlier value.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

/** androidx.collection's MutableIntObjectMap. */
public final class IntKeyMap {
    private final MutableIntObjectMap real = new MutableIntObjectMap();

    public Object get(int key) {
        return real.get(key);
    }

    public void put(int key, Object value) {
        real.set(key, value);
    }
}
