/*
 * Drives RpcClient against a single Python device script that serves three hosts: a plain plug,
 * one behind a password and one reachable only over HTTPS. Each test reads its outcome through the
 * RpcResult cases: Success, Failure with an ErrorKind, or Error with a code and a message. The
 * password and HTTPS tests fill the client's pairing maps and check how each entry changes the
 * next call. Those maps live on the client, which JUnit builds anew for every test instance.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RpcClient and callRpcResult against the device stand-in (stubs/device/device.py). */
@RunWith(RobolectricTestRunner::class)
class RpcClientTest {
    private val client = RpcClient(OkHttpClient(), Json, AppLogger((MixedLibAdapters.databaseBuilder(org.robolectric.RuntimeEnvironment.getApplication(), bravarel.hestia.data.local.HestiaDatabase::class.java, "hestia.db").b() as bravarel.hestia.data.local.HestiaDatabase).getDiagnosticLogDao()), Clock())

    /**
     * The cast throws if the result is not a Failure, and that exception fails the test.
     */
    private fun failure(r: RpcResult<*>) = (r as RpcResult.Failure).reason

    @Test
    fun typedCallRoundTrips() = runBlocking {
        // wasOn reports the state before the call, so false means the plug started off; the status
        // read after it must then show the plug on.
        assertEquals(false, (client.setSwitch(PLUG, 0, true) as RpcResult.Success).data.wasOn)
        assertTrue((client.switchStatus(PLUG, 0) as RpcResult.Success).data.output)
    }

    @Test
    fun digestPasswordIsSentAndAWrongOneBlocksTheHost() = runBlocking {
        // Without any credential stored, the password-protected host answers PASSWORD_REQUIRED.
        assertEquals(ErrorKind.PASSWORD_REQUIRED, failure(client.switchStatus(LOCKED, 0)))
        client.pairing.credentials[LOCKED] = "secret"
        assertTrue(client.switchStatus(LOCKED, 0) is RpcResult.Success)
        client.pairing.credentialOverrides[LOCKED] = "wrong"
        // The override is used instead of the stored "secret", so the device receives a wrong
        // password.
        assertEquals(ErrorKind.PASSWORD_WRONG, failure(client.switchStatus(LOCKED, 0)))
        client.pairing.credentialOverrides.remove(LOCKED)
        // Even with the override removed and the right password back in use, the host stays
        // refused: one wrong password blocks it.
        assertEquals(ErrorKind.PASSWORD_WRONG, failure(client.switchStatus(LOCKED, 0)))
    }

    @Test
    fun httpsOnlyDeviceIsReachedWithItsPinAndRefusedWithAnother() = runBlocking {
        assertEquals(ErrorKind.HTTPS_REQUIRED, failure(client.switchStatus(TLS, 0)))
        // Besides returning a failure, the client records the refusal for this host in
        // pairing.errors.
        assertEquals(PairingError.HTTPS_REQUIRED, client.pairing.errors.value[TLS])
        client.pairing.certHashes[TLS] = pin
        assertTrue(client.switchStatus(TLS, 0) is RpcResult.Success)
        // This is a pin in the sha256/ form that does not match the device's certificate, so the
        // call is refused as a changed certificate.
        client.pairing.certHashOverrides[TLS] = "sha256/" + "A".repeat(43) + "="
        assertEquals(ErrorKind.CERT_CHANGED, failure(client.switchStatus(TLS, 0)))
    }

    @Test
    fun unreachableHostFails() = runBlocking {
        // Nothing serves this address, so the call ends as UNREACHABLE.
        assertEquals(ErrorKind.UNREACHABLE, failure(client.switchStatus("127.0.0.59", 0)))
    }

    @Test
    fun rpcErrorComesBackAsError() = runBlocking {
        // No handler exists for the method, so the device answers with an RPC error and the
        // serializer never decodes a result.
        val r = client.call(PLUG, "Foo.Bar", JsonObject(emptyMap()), SetConfigResultSerializer) as RpcResult.Error
        assertEquals(404 to "No handler for Foo.Bar", r.code to r.message)
    }

    companion object {
        const val PLUG = "127.0.0.55"
        const val LOCKED = "127.0.0.56"
        const val TLS = "127.0.0.57"
        private lateinit var device: Process
        private lateinit var pin: String

        @BeforeClass @JvmStatic
        fun start() {
            device = ProcessBuilder("python3", "stubs/device/device.py", PLUG, "$LOCKED,password=secret", "$TLS,https=1").start()
            val out = device.inputStream.bufferedReader()
            // The script prints one line per device, in argument order; the third line belongs to
            // the HTTPS host and carries its certificate pin after "pin=".
            pin = List(3) { out.readLine() }.last().substringAfter("pin=")
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
