package unnamed

/** Hilt's GeneratedComponentManagerHolder: `a()` = generatedComponent(). */
interface zw0 {
    fun a(): Any
}
