/*
 * Sets up the app's JSON handling and codecs. JsonFactory builds a Json instance from a
 * configuration block, and the config lambdas turn on skipping of unknown keys. The codec objects
 * reuse the library's primitive serializers. StringMapSerializer always uses string keys with the
 * given value serializer, and CollectionDescriptor gives the list descriptor for kind 0 and the
 * set descriptor for any other kind. The file-level suppressions let it reach the library's
 * internal descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.KSerializer as KS
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListClassDesc
import kotlinx.serialization.internal.LinkedHashSetClassDesc
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's Json { } builder. */
object JsonFactory {
    /**
     * Json(builderAction) starts from the default settings and applies config once, so each call
     * returns a new instance.
     */
    @JvmStatic fun create(config: (JsonBuilder) -> Unit): Json = Json(builderAction = config)
}

/** The settings' Json { } block (kind 3 of a kind-switched lambda class): unknown keys are skipped. */
open class ConfigLambda(@JvmField val kind: Int) : (JsonBuilder) -> Unit {
    /**
     * With ignoreUnknownKeys set, a key that the target class lacks is skipped instead of failing
     * the decode.
     */
    override fun invoke(builder: JsonBuilder) { builder.ignoreUnknownKeys = true }
}

/** The app-wide Json { } block (DependencyProvider case 4, kind 12): the same setting. */
class ConfigBlock(kind: Int) : ConfigLambda(kind)

/** The library's String / Int / Long / Double serializers under other names. */
object StringCodec : JsonContext<String>, KS<String> by String.serializer()
/**
 * Each codec delegates every serializer member to the library instance, so encoding matches the
 * built-in format exactly.
 */
object IntCodec : JsonContext<Int>, KS<Int> by Int.serializer()
object DecimalCodec : JsonContext<Double>, KS<Double> by Double.serializer()
object LongCodec : JsonContext<Long>, KS<Long> by Long.serializer() {
    /**
     * The same descriptor that the delegated serializer reports, kept in a field that Java callers
     * can reach statically.
     */
    @JvmField val DESCRIPTOR: SerialDescriptor = Long.serializer().descriptor
}

/** MapSerializer(String.serializer(), value). */
class StringMapSerializer(value: KS<*>) : KS<Any?> by (MapSerializer(String.serializer(), value as KS<Any?>) as KS<Any?>)

/** The library's list (kind 0) and linked-hash-set (kind 1) descriptors. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class CollectionDescriptor(element: SerialDescriptor, kind: Int) : SequenceDescriptor,
    SerialDescriptor by (if (kind == 0) ArrayListClassDesc(element) else LinkedHashSetClassDesc(element))
