/*
 * Robolectric check of the application's object graph. It casts what a() returns to AppComponent,
 * checks that a second call gives the same object, and checks that the notifier's settings and
 * remote client are the very objects the providers hand out.
 */
package bravarel.hestia

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreStandIn
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    @Test
    fun theApplicationBuildsOneGraphWhoseProvidersHandOutSingletons() {
        // Installed before the graph is reached, as AppStart.launch also does.
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as HestiaApplication
        val graph = app.a() as AppComponent
        assertSame(graph, app.a())
        val notifier = graph.alarmNotifier()
        assertSame(notifier, graph.alarmNotifierProvider.get())
        assertSame(graph.prefsStoreProvider.get(), notifier.settings)
        assertSame(graph.rpcClientProvider.get(), notifier.remoteClient)
        val http = graph.httpClientProvider.get() as OkHttpClient
        // 3000 ms is a 3 s connect timeout, and redirects are turned off.
        assertEquals(3000, http.connectTimeoutMillis)
        assertFalse(http.followRedirects)
    }
}
