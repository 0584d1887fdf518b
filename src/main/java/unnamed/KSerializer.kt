package unnamed

/** kotlinx.serialization's KSerializer under the name the serializer companions return. */
interface KSerializer<T> : kotlinx.serialization.KSerializer<T>
