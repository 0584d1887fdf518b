/*
 * Gives the key and the content type of the item at an index.
 */
package unnamed;

/** LazyLayoutItemProvider. */
public interface ItemSource {
    Object keyAt(int index);

    Object typeAt(int index);
}
