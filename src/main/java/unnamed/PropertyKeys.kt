package unnamed

/** Semantics property keys under the files' name. */
object PropertyKeys {
    /** The selection handle's info (foundation's SelectionHandleInfoKey). */
    @JvmField val ANCHOR = PropertyKey("SelectionHandleInfo")
}
