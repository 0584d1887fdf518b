/*
 * Composes the hour:minute wheel row at 07:30 in a ComposeView and checks that each wheel shows
 * its value with one neighbour on either side. It then scrolls the hour wheel through its
 * semantics and checks what the callback reports. SemanticsActions.ScrollBy takes pixels, so the
 * 88 dp are multiplied by the display density.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ImageDrawer.DrawTimeInputRow: the hour:minute wheels of the planning editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeWheelTest {
    /**
     * Walks the unmerged semantics tree depth first and keeps every node that offers
     * ScrollToIndex, parents before their children, so the first hit is the outermost list met
     * first in tree order.
     */
    private fun lists(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { node.config.getOrNull(SemanticsActions.ScrollToIndex) != null }) + node.children.flatMap(::lists)

    @Test
    fun scrollingTheHourWheelReportsTheNewHour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val reported = mutableListOf<Pair<Any?, Any?>>()
        val user = ComposeFunction2 { h, m -> reported += h to m }
        view.setContent { ImageDrawer.DrawTimeInputRow(7, 30, SemanticsBuilder.INSTANCE, user, Composer.wrap(currentComposer), 0) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("06", "07", "08", ":", "29", "30", "31"), ScreenTexts.of(view))

        val hours = lists((view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode).first()
        // Two rows (44 dp each) down: 09 comes to the centre.
        hours.config[SemanticsActions.ScrollBy].action!!(0f, 88f * activity.resources.displayMetrics.density)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // There is exactly one report, hour 9 with the unchanged minute 30, so composing at 07:30
        // reported nothing before the scroll.
        assertEquals(listOf<Pair<Any?, Any?>>(9 to 30), reported)
    }
}
