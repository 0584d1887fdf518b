package unnamed;

/** Reflection: a = getOrCreateKotlinClass. */
public final class wd2 {
    private wd2() {
    }

    public static ut a(Class<?> type) {
        return new ut(type);
    }
}
