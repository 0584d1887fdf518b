package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Static forwarders. */
public final class MergedForwarders {
    private MergedForwarders() {
    }

    /** rememberComposableLambda. */
    public static ComposableLambdaSlot U(int key, Object block, Composer composer) {
        return Lambdas.composable(key, block, composer);
    }

    /** The cached Outlined.EventRepeat icon. */
    public static IconVector A;
    /** CoroutineScope(context), the context holding its job. */
    public static WrappedCoroutineScope h(CoroutineContext context) {
        return new WrappedCoroutineScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    /** Closeable.use's close: a close failure is added to the pending error. */
    public static void A(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
