/*
 * Gives static access to Kotlin's shared empty collections and to set, map, parsing and sizing
 * helpers. The helpers return new results and leave their inputs unchanged.
 */
package unnamed

/** Kotlin stdlib collection helpers under other names. */
class EmptySetValue { companion object { @JvmField val INSTANCE: Set<Any?> = emptySet() } }
class EmptyMapValue { companion object { @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap() } }
class EmptyListValue { companion object { @JvmField val INSTANCE: List<Any?> = emptyList() } }

object SetOps {
    /**
     * Adding an element already present, or removing one that is absent, returns a set equal to
     * the input.
     */
    @JvmStatic fun <T> plus(set: Set<T>, element: T): Set<T> = set.plus(element)
    @JvmStatic fun <T> minus(set: Set<T>, element: T): Set<T> = set.minus(element)
    @JvmStatic fun <T> plusAll(set: Set<T>, elements: Iterable<T>): Set<T> = set.plus(elements)
    @JvmStatic fun <T> minusAll(set: Set<T>, elements: Iterable<T>): Set<T> = set.minus(elements)
}

object MapOps {
    /**
     * The key comes first, and a missing key yields a map equal to the input.
     */
    @JvmStatic fun <K, V> minusKey(key: K, map: Map<K, V>): Map<K, V> = map.minus(key)
}

object StringParsing {
    /**
     * "42" gives 42, while "4.2" and values beyond Long's range give null.
     */
    @JvmStatic fun toLongOrNull(s: String): Long? = s.toLongOrNull()
}

object CollectionConversions {
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}

object CollectionSizing {
    /**
     * A Collection reports its size without iteration. Any other Iterable gives default, so a
     * lazily produced iterable with default 10 gives 10.
     */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
