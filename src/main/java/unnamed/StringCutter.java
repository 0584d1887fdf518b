package unnamed;

/** Kotlin's String.take. */
public final class StringCutter {
    private StringCutter() {
    }

    public static String take(String s, int n) {
        return s.substring(0, Math.min(n, s.length()));
    }
}
