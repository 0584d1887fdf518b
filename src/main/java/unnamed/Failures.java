/*
 * Throw helpers ending in IllegalArgumentException, IllegalStateException or
 * KotlinNothingValueException; throwIllegalArgument hands its message to Checks.fail.
 */
package unnamed;

/** Kotlin's throw helpers under other names; each always throws. */
public final class Failures {
    private Failures() {
    }

    public static void throwIllegalArgument(String message) {
        Checks.fail(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The message followed by the value. */
    public static void illegalStateFor(Object value, String message) {
        // The value follows the message with no separator: message "bad id " with value 5 gives
        // "bad id 5", and a null value gives "bad id null".
        throw new IllegalStateException(message + value);
    }

    /** Kotlin's KotlinNothingValueException. */
    public static void nothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }
}
