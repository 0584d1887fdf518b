package bravarel.hestia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CallbackDispatcher
import unnamed.NotificationSettingsViewModel
import unnamed.ScreenTexts
import unnamed.ThemeMode

/** The start (issue 6): HestiaApplication then MainActivity, as AppStart runs them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @Test
    fun mainActivityStartsOnTheEmptyDeviceList() {
        val texts = ScreenTexts.of(AppStart.launch(emptyList()).window.decorView)
        assertTrue(texts.toString(), "Hestia" in texts && "Aucun appareil" in texts)
    }

    @Test
    fun theDeviceListOpensTheSettingsAndComesBack() {
        val activity = AppStart.launch(emptyList())
        val root = activity.window.decorView
        assertTrue(ScreenTexts.click(root, "Réglages"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(ScreenTexts.of(root).toString(), "Aucun appareil" !in ScreenTexts.of(root))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue("Aucun appareil" in ScreenTexts.of(root))
    }

    @org.junit.After
    fun close() = AppStart.close()

    @Test
    fun theChosenThemeModeReachesTheRoot() {
        val activity = AppStart.launch(emptyList())
        fun brightness(): Int {
            val v = activity.window.decorView
            val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
            return Color.red(b.getPixel(v.width / 2, v.height / 2))
        }
        assertTrue(brightness() > 200)
        // The settings' theme choice (CallbackDispatcher 12) stores the mode and updates PrefsStore's flow.
        CallbackDispatcher(12, ViewModelProvider(activity as MainActivity)[NotificationSettingsViewModel::class.java]).l(ThemeMode.DARK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(brightness() < 60)
    }
}
