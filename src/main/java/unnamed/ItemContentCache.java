/*
 * Holds what a lazy layout needs to compose items: items gives each index's key and type,
 * contentFactory turns them into content, subcomposer composes that content under its key, and
 * cache holds entries by int key.
 */
package unnamed;

/** LazyLayoutItemContentFactory with its items, its cache of composed items and its subcomposition. */
public abstract class ItemContentCache {
    public ItemSource items;
    public IntKeyMap cache;
    public ContentFactory contentFactory;
    public Subcomposer subcomposer;

    public interface ContentFactory {
        TwoArgFunction contentFor(int index, Object key, Object type);
    }

    public interface Subcomposer {
        java.util.List compose(TwoArgFunction content, Object key);
    }
}
