package unnamed

import kotlin.reflect.KClass

/** A KClass: b = qualifiedName. */
@Suppress("UNCHECKED_CAST")
class ut(real: KClass<*>) : KClass<Any> by real as KClass<Any> {
    fun b(): String? = qualifiedName
}
