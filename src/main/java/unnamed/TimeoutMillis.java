/*
 * Converts a count of seconds to milliseconds as an int.
 */
package unnamed;

/** A timeout of the given seconds in the milliseconds OkHttp's builder keeps. */
public final class TimeoutMillis {
    private TimeoutMillis() {
    }

    public static int secondsToMillis(long seconds) {
        // The product is a long and the cast keeps its low 32 bits, so 3,000,000 seconds
        // (3,000,000,000 ms) comes out negative.
        return (int) (seconds * 1000L);
    }
}
