/*
 * Supplies the content of a lazy list. When invoked with a LazyListScope, it declares a fixed run
 * of rows and returns Unit. Each row is a fixed-size box that centres a zero-padded label. Reading
 * centre.value inside each row ties the bold styling to that State, so the styling updates when
 * the centre moves.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier as ComposeModifier

/**
 * The rows of a wheel of count values (kind 4): 100000 rows of 44 dp, row i showing i % count on
 * two digits, the row at the centre (centre holds its index) in bold.
 */
class PageKeyLambda(private val count: Int, private val kind: Int, private val centre: State<*>) : ComposeFunction {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(100000) { index ->
            Box(ComposeModifier.height(44.dp).width(46.dp), contentAlignment = Alignment.Center) {
                // The modulo makes the labels cycle: with count 24, row 25 shows 01 and row 48
                // shows 00. Count must not be zero, or the modulo throws. Bold compares the raw
                // row index with centre, not the label.
                Text(
                    "%02d".format(index % count),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = if (index == centre.value) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        return Unit
    }
}
