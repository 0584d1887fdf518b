package unnamed;

/** R8's outlined hashCode step. */
public final class d12 {
    /** (value + hash) * factor. */
    public static int c(int value, int hash, int factor) {
        return (value + hash) * factor;
    }
}
