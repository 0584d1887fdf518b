/*
 * Serializes collections for the JSON codec in one of two fixed shapes, chosen by which
 * constructor runs: a list whose elements use a supplied element serializer, or a set of longs.
 * The kind field picks the branch in each hook. newBuilder, insert and toResult all act on one
 * builder object, and toResult hands back that builder itself as the decoded value. sizeOf and
 * iteratorOf accept any Collection, so lists and sets read the same way.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CollectionSerializer extends CollectionCodecBase {
    // 0 builds an ArrayList, 1 builds a LinkedHashSet of longs
    public final int kind;
    /**
     * Both branches of descriptor() return this one object; its second constructor argument
     * matches kind.
     */
    public final SequenceDescriptor collectionDescriptor;

    /**
     * List mode: elements go through the given serializer, whose descriptor must be non-null or
     * requireNonNull throws before any field is set.
     */
    public CollectionSerializer(JsonContext decimalSerializer) {
        super(decimalSerializer);
        this.kind = 0;
        this.collectionDescriptor = new CollectionDescriptor(Objects.requireNonNull(decimalSerializer.descriptor()), 0);
    }

    @Override 
    public SerialDescriptor descriptor() {
        switch (kind) {
            case 0:
                return (CollectionDescriptor) collectionDescriptor;
            default:
                return (CollectionDescriptor) collectionDescriptor;
        }
    }

    @Override 
    public Object newBuilder() {
        switch (kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new LinkedHashSet<>();
        }
    }

    @Override
    public int builderSize(Object obj) {
        switch (kind) {
            case 0:
                {
                    ArrayList listBuilder = (ArrayList) obj;
                    // Calling getClass dereferences the builder, so a null builder fails here with
                    // NullPointerException before size() runs.
                    listBuilder.getClass();
                    return listBuilder.size();
                }
            default:
                {
                    AbstractCollection setBuilder = (LinkedHashSet) obj;
                    setBuilder.getClass();
                    return setBuilder.size();
                }
        }
    }

    @Override 
    public Iterator iteratorOf(Object obj) {
        // Casts to Collection rather than to a concrete builder type, so an ArrayList result and a
        // LinkedHashSet result both iterate through this one path.
        Collection set = (Collection) obj;
        set.getClass();
        return set.iterator();
    }

    @Override 
    public int sizeOf(Object obj) {
        Collection set = (Collection) obj;
        set.getClass();
        return set.size();
    }

    @Override
    public Object toBuilder(Object obj) {
        switch (kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public Object toResult(Object obj) {
        switch (kind) {
            case 0:
                {
                    ArrayList listBuilder = (ArrayList) obj;
                    listBuilder.getClass();
                    return listBuilder;
                }
            default:
                {
                    LinkedHashSet setBuilder = (LinkedHashSet) obj;
                    setBuilder.getClass();
                    return setBuilder;
                }
        }
    }

    @Override 
    public void insert(int index, Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    ArrayList listBuilder = (ArrayList) obj;
                    listBuilder.getClass();
                    listBuilder.add(index, obj2);
                    return;
                }
            default:
                {
                    AbstractCollection setBuilder = (LinkedHashSet) obj;
                    setBuilder.getClass();
                    setBuilder.add(obj2);
                    return;
                }
        }
    }

    /**
     * Set mode for long elements, which PrefsStore uses for name_unsynced_devices. Decoding
     * [3,3,4] gives {3,4}, with a size of 2.
     */
    public CollectionSerializer() {
        super(LongCodec.INSTANCE);
        this.kind = 1;
        this.collectionDescriptor = new CollectionDescriptor(Objects.requireNonNull(LongCodec.DESCRIPTOR), 1);
    }
}
