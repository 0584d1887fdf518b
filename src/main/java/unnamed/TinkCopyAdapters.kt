/*
 * Wraps Tink's HMAC key, parameter and proto types in small classes whose settings are plain
 * fields, so Java code can fill a builder field by field and then call build. The types line up
 * end to end: HmacProtoConverter returns the hash type and variant that HmacParametersBuilder's
 * fields take, HmacParametersBuilder.build yields the HmacParameters that
 * HmacKeyBuilder.parameters takes, and HmacKeyBuilder.build yields the HmacKey that HmacMac
 * accepts. HmacProtoConverter reaches private Tink methods by reflection. The interfaces and open
 * classes are contracts whose members either throw by default or are left to implementers.
 */
package unnamed

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.mac.ChunkedMac
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKeyOrBuilder
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import com.google.crypto.tink.internal.ProtoKeySerialization as TinkKeySerialization
import com.google.crypto.tink.mac.HmacKey as TinkHmacKey
import com.google.crypto.tink.proto.HmacKey as TinkHmacKeyProto

// Tink and protobuf-lite under the names the library copies HmacKeyManager, PrimitiveWrapperFactory,
// OptionsWrapper and CloneableNode use.

/** Tink's primitive construction function (HmacKeyManager) and primitive wrapper (PrimitiveWrapperFactory). */
interface PrimitiveFactory {
    /**
     * Every member has a throwing default, so an implementer overrides only the calls it supports;
     * any other call fails with UnsupportedOperationException.
     */
    fun newPrimitive(format: ComposeUtilsKt): Any? = throw UnsupportedOperationException()
    fun createPrimitive(key: ProtoKey): Any = throw UnsupportedOperationException()
    fun getPrimitiveClass(): Class<*> = throw UnsupportedOperationException()
    fun getProtoClass(): Class<*> = throw UnsupportedOperationException()
}

interface FipsAware {
    fun isFipsCompatible(): Boolean
}

interface KeyParser {
    @kotlin.jvm.Throws(GeneralSecurityException::class)
    fun parseKey(keyProto: ProtoKeySerialization): ComposeUtilsKt
}

interface DoubleOperator {
    fun identity(d: Double): Double
}

/** The primitive PrimitiveWrapperFactory wraps, the key set it wraps and the wrapped primitive. */
interface Primitive
class ProtoKey
class PrimitiveImpl(key: ProtoKey) : Primitive

/** Thrown by HmacKeyManager.throwCodedFailure. */
class CodedFailure(code: Int) : RuntimeException()

/** Tink's ProtoKeySerialization with its getters as fields. */
class ProtoKeySerialization(s: TinkKeySerialization) {
    @JvmField val typeUrl: String = s.typeUrl
    @JvmField val value: ByteString = s.value
    @JvmField val outputPrefixType: OutputPrefixType = s.outputPrefixType
    /**
     * Null when Tink reports no ID requirement; as Int? it reaches Java as a boxed Integer, so
     * unboxing it unchecked throws NullPointerException.
     */
    @JvmField val idRequirement: Int? = s.idRequirementOrNull
}

/** Tink's HmacKey seen as the copies' key type (ComposeUtilsKt stands for Tink's Key there). */
class HmacKey(@JvmField val key: TinkHmacKey) : ComposeUtilsKt()

/** ChunkedHmacImpl as HmacKeyManager builds it over its key. */
class HmacMac(key: HmacKey) : ChunkedMac by ChunkedHmacImpl(key.key)

/** Tink's proto HmacKey. */
class HmacKeyProto(key: TinkHmacKeyProto) : HmacKeyOrBuilder by key {
    companion object {
        @JvmStatic @kotlin.jvm.Throws(InvalidProtocolBufferException::class)
        fun parseFrom(value: ByteString, registry: ExtensionRegistryLite) = HmacKeyProto(TinkHmacKeyProto.parseFrom(value, registry))
    }
}

object ExtensionRegistry {
    @JvmStatic fun getEmptyRegistry(): ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}

object HmacVariant {
    /**
     * NO_PREFIX means Tink adds no output prefix to tags.
     */
    @JvmField val DEFAULT: HmacParameters.Variant = HmacParameters.Variant.NO_PREFIX
}

/** HmacProtoSerialization's private toHashType / toVariant. */
object HmacProtoConverter {
    @JvmStatic fun toHashType(hash: HashType) = call("toHashType", hash) as HmacParameters.HashType
    @JvmStatic fun toVariant(type: OutputPrefixType) = call("toVariant", type) as HmacParameters.Variant

    /**
     * Looks up the private static method on HmacProtoSerialization by name and by the argument's
     * runtime class, lifts the access check and invokes it with a null receiver; the lookup is
     * repeated on every call.
     */
    private fun call(name: String, arg: Enum<*>): Any = try {
        Class.forName("com.google.crypto.tink.mac.HmacProtoSerialization").getDeclaredMethod(name, arg.javaClass)
            .apply { isAccessible = true }.invoke(null, arg)
    } catch (e: InvocationTargetException) {
        // Callers see whatever the invoked method threw rather than the reflection wrapper; lookup
        // failures such as NoSuchMethodException are not caught and propagate unchanged.
        throw e.targetException
    }
}

/** HmacParameters.Builder with its settings as fields. */
class HmacParametersBuilder(kind: Int) {
    @JvmField var keySizeBytes: Int? = null
    @JvmField var tagSizeBytes: Int? = null
    @JvmField var hashType: HmacParameters.HashType? = null
    @JvmField var variant: HmacParameters.Variant? = null

    fun build(): HmacParameters = HmacParameters.builder().apply {
        // Sizes reach Tink's builder only when set, while hash type and variant are always passed,
        // null included, so checking all four rests with HmacParameters.Builder.build.
        keySizeBytes?.let { setKeySizeBytes(it) }
        tagSizeBytes?.let { setTagSizeBytes(it) }
        setHashType(hashType).setVariant(variant)
    }.build()
}

/** HmacKey.Builder with its settings as fields. */
class HmacKeyBuilder(kind: Int, flag: Boolean) {
    @JvmField var keyBytes: SecretHolder? = null
    @JvmField var idRequirement: Int? = null
    @JvmField var parameters: HmacParameters? = null

    /**
     * keyBytes?.secret passes null when no SecretHolder was set; Tink's builder then judges
     * parameters, key bytes and ID requirement together.
     */
    fun build() = HmacKey(TinkHmacKey.builder().setParameters(parameters).setKeyBytes(keyBytes?.secret)
        .setIdRequirement(idRequirement).build())
}

/** Tink's SecretBytes over the given bytes. */
class SecretHolder(kind: Int, bytes: Bytes) {
    /**
     * Builds the SecretBytes once at construction; Tink gates this call behind an
     * InsecureSecretKeyAccess token.
     */
    val secret: SecretBytes = SecretBytes.copyFrom(bytes.toByteArray(), InsecureSecretKeyAccess.get())
}

object ByteSequence {
    @JvmStatic fun copyFrom(data: ByteArray): Bytes = Bytes.copyFrom(data)
}

/** protobuf-lite's GeneratedMessageLite.Builder (OptionsBase, LiteMessageBuilder), its message (Options, LiteMessage) and MessageLiteOrBuilder. */
open class Options
interface OptionsContract {
    fun getOptions(): Options
}
abstract class OptionsBase(@JvmField protected val instance: Options) {
    /** Builder.clone: a new builder over the same message. */
    fun duplicate(): Any = OptionsWrapper(instance)
}

open class LiteMessage
interface NodeMessageContract {
    fun a(): LiteMessage
}
abstract class LiteMessageBuilder(@JvmField protected val e: LiteMessage) {
    /**
     * Passes the same e to the new CloneableNode, so both share one message.
     */
    fun d_2(): Any = CloneableNode(e)
}
