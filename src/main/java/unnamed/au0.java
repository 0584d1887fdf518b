package unnamed;

/** Dagger's Preconditions: m = checkNotNullFromProvides. */
public final class au0 {
    private au0() {
    }

    public static Object m(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
