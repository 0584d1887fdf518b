/*
 * Links kotlinx.serialization's CollectionSerializer to project-named hooks. A subclass supplies
 * the descriptor, a new builder, iteration, size and insertion, and the overrides here forward to
 * those hooks. When decoding, the library makes a builder, inserts each element by index and
 * finishes the builder; when encoding, it uses the size and the iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kotlinx.serialization's internal CollectionSerializer; its members forward to the names that
 * CollectionSerializer (a copy of the library's list and set serializers) implements.
 */
public abstract class CollectionCodecBase extends kotlinx.serialization.internal.CollectionSerializer {
    public CollectionCodecBase(JsonContext element) {
        super(element);
    }

    public abstract SerialDescriptor descriptor();

    public abstract Object newBuilder();

    public abstract Iterator iteratorOf(Object collection);

    public abstract int sizeOf(Object collection);

    public abstract void insert(int index, Object builder, Object element);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor();
    }

    @Override
    protected Object builder() {
        return newBuilder();
    }

    @Override
    protected int collectionSize(Collection collection) {
        return sizeOf(collection);
    }

    @Override
    protected Iterator collectionIterator(Collection collection) {
        return iteratorOf(collection);
    }

    /**
     * This override is empty, so the builder is not pre-sized from the element count.
     */
    @Override
    protected void checkCapacity(Object builder, int size) {
    }

    @Override
    protected void insert(Object builder, int index, Object element) {
        // The argument order differs: the library passes the builder first and then the index,
        // while the hook takes the index first.
        insert(index, builder, element);
    }
}
