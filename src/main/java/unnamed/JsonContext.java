/*
 * Extends the library serializer type with a default method, so every implementation gets
 * descriptor() without writing it.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's KSerializer as CollectionSerializer names it; descriptor() is getDescriptor(). */
public interface JsonContext<T> extends kotlinx.serialization.KSerializer<T> {
    default SerialDescriptor descriptor() {
        return getDescriptor();
    }
}
