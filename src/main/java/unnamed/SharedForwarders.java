/*
 * Forwards composable lambda creation, scope creation and closing with a pending error to their
 * library calls, and offers one shared icon slot. The methods only delegate and keep no state of
 * their own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Static forwarders. */
public final class SharedForwarders {
    private SharedForwarders() {
    }

    /** rememberComposableLambda. */
    public static ComposableLambdaSlot rememberComposableLambda(int key, Object block, Composer composer) {
        return Lambdas.composable(key, block, composer);
    }

    /** The cached Outlined.EventRepeat icon. */
    public static IconVector eventRepeatIcon;
    /** CoroutineScope(context), the context holding its job. */
    public static WrappedCoroutineScope coroutineScope(CoroutineContext context) {
        // kotlinx's CoroutineScope adds a new Job when the context has none, so cancelling the
        // returned scope cancels everything launched in it.
        return new WrappedCoroutineScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    /** Closeable.use's close: a close failure is added to the pending error. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
