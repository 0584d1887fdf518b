/*
 * Checks the status text, detail, note and text colour that TileUiUtils.tileDisplayState gives a
 * tile for a device state plus an optional presence window, schedule slot and cutoff. The display
 * helper composes that call in a Robolectric ComponentActivity with the light colour set and a
 * fixed clock, runs the main looper, and returns what the composition captured. The cases cover a
 * running timer, a planned slot whose own cutoff replaces the one passed in, and a presence window
 * that takes priority over a slot.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TileDisplayStateTest {
    private val colors = TileColorSets.forLight
    private val now = 1_700_000_000_000L

    private fun display(state: DeviceState, presence: PresenceWindow? = null, slot: ScheduleSlot? = null, cutoff: Int? = null): TileDisplay {
        var shown: TileDisplay? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            shown = TileUiUtils.tileDisplayState(state, colors, now, presence, slot, cutoff, null, false, false, Composer.wrap(currentComposer))
        }
        // Runs pending main-looper work so the composition has set shown before it is read; if it
        // never ran, the !! below would fail.
        shadowOf(Looper.getMainLooper()).idle()
        return shown!!
    }

    @Test
    fun aRunningTimerShowsTheTimeLeftAndTheCutoff() {
        // The timer ends 90.5 s after now, about 1.5 minutes, yet it shows as "1 min", so the
        // remaining time is not rounded to the nearest minute.
        val d = display(DeviceStateOnline(true, now + 90_500L), cutoff = 5)
        assertEquals(listOf("Allumé", "1 min", "Coupure sous 5 W"), listOf(d.statusText, d.detail, d.note))
    }

    @Test
    fun aPlannedSlotShowsItsRangeAndItsOwnCutoff() {
        val d = display(DeviceStateOnline(false), slot = ScheduleSlot(18, 0, 19, 30, 3), cutoff = 7)
        assertEquals(listOf("Planifié", "18:00–19:30", "Coupure sous 3 W"), listOf(d.statusText, d.detail, d.note))
        assertEquals(colors.plannedText, d.textColor)
    }

    @Test
    fun aPresenceWindowWinsOverAPlannedSlot() {
        val d = display(DeviceStateOnline(false), PresenceWindow(8, 0, 9, 15), ScheduleSlot(18, 0, 19, 30))
        assertEquals(listOf("Présence", "08:00–09:15"), listOf(d.statusText, d.detail))
        assertEquals(colors.highlightText, d.textColor)
    }
}
