/*
 * Runs the cloud Repository over a real OkHttpClient against a Python script that is started once
 * for the class. The script prints a ready line that names its server. Both tests pass that server
 * along with the "key1" and "abc" values the script was launched with. One test reads the switch
 * state, switches it on and reads it again; the other shows that a wrong key gives null from
 * fetchState and false from setSwitch.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cloud client against the cloud stand-in (stubs/cloud/cloud.py). */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * Each test gets a fresh Repository, built on a new OkHttpClient and the default Json
     * instance.
     */
    private val cloud = Repository(OkHttpClient(), Json, AppLogger((MixedLibAdapters.databaseBuilder(RuntimeEnvironment.getApplication(), bravarel.hestia.data.local.HestiaDatabase::class.java, "hestia.db").b() as bravarel.hestia.data.local.HestiaDatabase).getDiagnosticLogDao()))

    @Test
    fun stateIsReadAndSwitched() = runBlocking {
        // The test expects the switch to start off, and the calls that follow depend on running in
        // this order.
        assertFalse(cloud.fetchState(server, "key1", "abc", 0)!!.output)
        assertTrue(cloud.setSwitch(server, "key1", "abc", 0, true))
        val state = cloud.fetchState(server, "key1", "abc", 0)!!
        // The three values are compared as one list, so a mismatch shows all of them at once.
        assertEquals(listOf(true, true, 12.5), listOf(state.online, state.output, state.apower))
    }

    @Test
    fun wrongKeyIsRefused() = runBlocking {
        assertNull(cloud.fetchState(server, "wrong", "abc", 0))
        assertFalse(cloud.setSwitch(server, "wrong", "abc", 0, true))
    }

    companion object {
        private lateinit var stub: Process
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun start() {
            stub = ProcessBuilder("python3", "stubs/cloud/cloud.py", "127.0.0.60", "0", "key1", "abc").start()
            // Blocks until the script's first line appears, then keeps whatever follows "ready "
            // as the server address used by every call.
            server = stub.inputStream.bufferedReader().readLine().substringAfter("ready ")
        }

        @AfterClass @JvmStatic
        fun stop() {
            stub.destroy()
        }
    }
}
