/*
 * Forwards every MeasurePolicy member to real and takes hashCode from it as well, so wrappers that
 * compare equal also hash alike.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A runtime MeasurePolicy under the files' policy names; equal when the policies are. */
class MeasureOf(@JvmField val real: MeasurePolicy) : Measure, RowPolicy, ColumnPolicy, MeasurePolicy by real {
    override fun equals(other: Any?) = other is MeasureOf && other.real == real

    override fun hashCode() = real.hashCode()
}
