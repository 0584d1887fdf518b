package unnamed;

/** A timeout of the given seconds in the milliseconds OkHttp's builder keeps. */
public final class bl3 {
    private bl3() {
    }

    public static int b(long seconds) {
        return (int) (seconds * 1000L);
    }
}
