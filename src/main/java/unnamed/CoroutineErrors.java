/*
 * Static helpers that each always throw, plus a function object that centres a size.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

/** Kotlin's error helpers under other names; as an instance, an alignment lambda (kind 6: centre). */
public final class CoroutineErrors implements Function2 {
    public CoroutineErrors(int kind) {
    }

    /** (size, layoutDirection): the offset that centres size. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        // Rounds half of size, with halves rounded up: size 7 gives 3.5 and so 4, and size 10
        // gives 5. layoutDirection is ignored, and size must be an Integer or the cast throws
        // ClassCastException.
        return Math.round((Integer) size / 2f);
    }

    /** What follows a call that returns Nothing. */
    public static void reportError() {
        // Throws KotlinNothingValueException, so execution never continues past a call whose
        // result type is Nothing.
        throw new KotlinNothingValueException();
    }

    public static void throwError() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportUnexpected(Object value, String message) {
        // The value goes straight after the message with no separator: message "bad: " and value 3
        // give "bad: 3".
        throw new IllegalStateException(message + value);
    }
}
