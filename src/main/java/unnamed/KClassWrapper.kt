/*
 * Delegates every KClass member to the wrapped class and reads jClass from it too, so real must
 * also be a ClassBasedDeclarationContainer or the cast in jClass fails.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** A KClass (as Reflection makes it, so .java works on it). */
@Suppress("UNCHECKED_CAST")
class KClassWrapper(private val real: KClass<*>) : KClass<Any> by real as KClass<Any>, ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = (real as ClassBasedDeclarationContainer).jClass
}
