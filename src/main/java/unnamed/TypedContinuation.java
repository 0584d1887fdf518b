package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation. */
public interface TypedContinuation<T> extends Continuation<T> {
}
