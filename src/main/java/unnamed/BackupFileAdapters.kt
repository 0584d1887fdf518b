/*
 * Supplies the parts that the serializers of the backup models need. These are a lazily built
 * child serializer for BackupFile.devices (a list of DeviceBackupSerializer entries), a factory
 * that wraps kotlin.lazy behind KSerializerArray, and the missing-field error thrower.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** kotlin.Lazy, the type of the models' child-serializer slots. */
interface KSerializerArray : Lazy<Any?>

/** kotlin.lazy(mode, initializer). */
object LazyFactory {
    /**
     * The anonymous object delegates every Lazy member to kotlin.lazy. Under PUBLICATION several
     * threads may run the initializer, but all of them see the first value published.
     */
    @JvmStatic
    fun create(mode: LazyThreadSafetyMode, initializer: () -> Any?): KSerializerArray =
        object : KSerializerArray, Lazy<Any?> by lazy(mode, initializer) {}
}

/** LazyThreadSafetyMode.PUBLICATION. */
object PublicationType {
    @JvmField
    val PUBLICATION = LazyThreadSafetyMode.PUBLICATION
}

/** The plugin's child-serializer lambda; its one body (kind 6) is BackupFile.devices'. */
class SerializerSpec(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ListSerializer(DeviceBackupSerializer)
}

/** kotlinx.serialization.internal.throwMissingFieldException. */
object FieldChecks {
    /**
     * seen is the bitmask of fields read and goldenMask holds the required ones. The library
     * throws MissingFieldException naming the required fields that are absent from seen.
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
