/*
 * Static factory that returns a new ClassRef for a Java class, a fresh instance on every call.
 */
package unnamed;

/** Kotlin's Reflection.getOrCreateKotlinClass. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static ClassRef classOf(Class cls) {
        return new ClassRef() {
        };
    }
}
