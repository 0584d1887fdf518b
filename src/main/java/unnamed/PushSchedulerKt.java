/*
 * Static wrapper that rethrows the exception stored in a Kotlin Result value and returns normally
 * on success.
 */
package unnamed;

import kotlin.ResultKt;

/** Result.throwOnFailure. */
public final class PushSchedulerKt {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
