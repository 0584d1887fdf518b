package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation. */
public interface y20<T> extends Continuation<T> {
}
