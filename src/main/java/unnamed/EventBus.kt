/*
 * Sends ntfy notifications over HTTP: post builds a POST to the configured server, and
 * NotificationPost wraps one post as a suspending body. WorkDispatcher exposes Dispatchers.IO and
 * SuspendingUtils wraps withContext, so callers can move the blocking post off the main thread.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The ntfy client (DependencyProvider case 11): posts a text to a topic of the ntfy server. */
class EventBus(private val http: OkHttpClient) : EventHub {
    /** POST SERVER/topic, the text as body; true when the server took it. */
    fun post(topic: String, text: String, title: String): Boolean = try {
        // execute blocks the calling thread. use closes the response, and isSuccessful is true
        // only for a 2xx status.
        http.newCall(Request.Builder().url("$server/$topic").header("Title", title).post(text.toRequestBody()).build()).execute().use { it.isSuccessful }
    } catch (e: IOException) {
        // Only IOException becomes false; a malformed URL built from server and topic throws
        // IllegalArgumentException out of post.
        false
    }

    companion object {
        /** The ntfy server: the public one unless -Dhestia.ntfy=URL says otherwise. */
        @JvmField var server: String = System.getProperty("hestia.ntfy", "https://ntfy.sh")
    }
}

/** The settings view model's name for the ntfy client. */
interface EventHub

/** ComposeUtils' suspending member (the Java class cannot hold one; NotificationTestCoroutine imports it under that name). */
object SuspendingUtils {
    suspend fun <T> runSuspendingBlock(context: CoroutineContext, block: suspend CoroutineScope.() -> T) = withContext(context, block)
}

object WorkDispatcher {
    @JvmField val shared = Dispatchers.IO
}

/** One ntfy post as a coroutine body (kind 1). */
class NotificationPost(
    @JvmField val topic: String, @JvmField val text: String, @JvmField val title: String, @JvmField val bus: EventBus,
    completion: Continuation<*>?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = bus.post(topic, text, title)
}
