package unnamed;

import kotlin.KotlinNothingValueException;

/** Kotlin's error helpers under the decompiled names. */
public final class CoroutineErrors {
    /** What follows a call that returns Nothing. */
    public static void reportError() {
        throw new KotlinNothingValueException();
    }
}
