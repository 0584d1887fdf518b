package unnamed;

/** A class reference (KClass): b = qualifiedName. */
public final class ut {
    public final Class<?> a;

    public ut(Class<?> a) {
        this.a = a;
    }

    public String b() {
        return a.getCanonicalName();
    }
}
