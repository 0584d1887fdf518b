/*
 * Looks up the Kotlin class object for a Java class and wraps it, giving a new KClassWrapper on
 * every call.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection: getOrCreateKotlinClass. */
public final class KClassLookup {
    private KClassLookup() {
    }

    public static KClassWrapper getOrCreateKotlinClass(Class klass) {
        return new KClassWrapper(Reflection.getOrCreateKotlinClass(klass));
    }
}
