package bravarel.hestia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import bravarel.hestia.data.local.HestiaDatabase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStoreStandIn
import unnamed.AppComponent
import unnamed.Detector
import unnamed.DeviceType
import unnamed.DriverType
import unnamed.ScreenTexts

/**
 * The start (README): the app in Robolectric as Android starts it, HestiaApplication then
 * MainActivity, with the device stand-in; the first screen settles, its screenshot is written and
 * its texts printed. Left out of the normal test run (pom.xml); `mvn -B -ntp test -Dtest=AppStart`
 * with -Dhestia.standin="SPEC..." (device.py's arguments, default 127.0.0.2),
 * -Dhestia.devices=HOST,... (plugs saved before the start) and -Dhestia.screenshot=FILE.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        // Each blank-separated spec becomes one argument of device.py. With no property set, there
        // is the single spec 127.0.0.2.
        val specs = System.getProperty("hestia.standin", "127.0.0.2").split(" ").filter { it.isNotBlank() }
        val standIn = ProcessBuilder(listOf("python3", "stubs/device/device.py") + specs).start()
        try {
            standIn.inputStream.bufferedReader().let { out -> specs.forEach { _ -> println(out.readLine()) } }
            ShadowChoreographer.setPaused(true) // an offline tile's progress never ends: frames only as the looper's clock moves
            val activity = launch(System.getProperty("hestia.devices", "").split(",").filter { it.isNotBlank() })
            val file = File(System.getProperty("hestia.screenshot", "target/hestia-start.png"))
            screenshot(activity, file)
            println("screenshot: $file\n" + ScreenTexts.of(activity.window.decorView).joinToString("\n"))
        } finally {
            standIn.destroy()
        }
    }

    companion object {
        /** Saves a plug per host, starts MainActivity and lets its first screen settle. */
        @Suppress("UNCHECKED_CAST")
        private var last: org.robolectric.android.controller.ActivityController<Activity>? = null

        /** Destroys the last launched activity, so that no pending frame outlives its test. */
        fun close() {
            // Goes through pause, stop and destroy in lifecycle order. It does nothing when no
            // activity was launched.
            last?.pause()?.stop()?.destroy()
            last = null
            // Runs whatever the teardown posted to the main looper before the next test starts.
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun launch(hosts: List<String>): Activity {
            AndroidKeyStoreStandIn.install()
            val graph = (RuntimeEnvironment.getApplication() as HestiaApplication).a() as AppComponent
            val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
            runBlocking {
                // Both name and address are the host, and position follows list order, so hosts a
                // and b are saved at positions 0 and 1.
                hosts.forEachIndexed { i, h -> dao.insert(Detector(name = h, ipAddress = h, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = i, createdAt = 0)) }
            }
            val main = try {
                // Loaded by name, so a missing activity fails with a clear AssertionError instead
                // of ClassNotFoundException.
                Class.forName("bravarel.hestia.MainActivity") as Class<Activity>
            } catch (e: ClassNotFoundException) {
                throw AssertionError("MainActivity is not in the build", e)
            }
            // setup() takes the activity through create, start, resume and visible. Storing the
            // controller lets close tear it down.
            val controller = Robolectric.buildActivity(main).setup().also { last = it }
            val activity = controller.get()
            // 40 steps of 100 ms move the looper clock by 4 s. The 50 ms real sleeps add at least
            // 2 s of wall time for work that runs off the main thread.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            return activity
        }

        /**
         * Runs the looper until [ok] holds for the screen's texts, for at most 20 s of the app's time and 2 min of real time (an
         * endless animation makes each step draw its frames).
         */
        fun await(root: android.view.View, ok: (List<String>) -> Boolean) {
            // 120_000_000_000 ns is 120 s, the two-minute real-time limit.
            val end = System.nanoTime() + 120_000_000_000
            // 200 steps of 100 ms give the 20 s of looper time. The condition is checked before
            // the real-time deadline, so a match in the last step still passes.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (ok(ScreenTexts.of(root))) return
                if (System.nanoTime() > end) throw AssertionError("timed out (real time) on: " + ScreenTexts.of(root))
                Thread.sleep(10)
            }
            throw AssertionError("timed out on: " + ScreenTexts.of(root))
        }

        /** Clicks the node showing [text], once it shows. */
        fun click(root: android.view.View, text: String) {
            await(root) { text in it }
            // Fails with the text as message when ScreenTexts.click finds nothing to click.
            org.junit.Assert.assertTrue(text, ScreenTexts.click(root, text))
        }

        /** The window drawn into a PNG. */
        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            // Sized to the decor view, so it needs a laid-out view. A zero width or height makes
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The absolute path guarantees a parent directory even for a relative name like
            // target/hestia-start.png.
            file.absoluteFile.parentFile!!.mkdirs()
            // PNG is lossless, so the quality argument of 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
