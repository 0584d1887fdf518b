package unnamed;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass. */
public final class KClassLookup {
    private KClassLookup() {
    }

    public static KClassWrapper a(Class klass) {
        return new KClassWrapper(Reflection.getOrCreateKotlinClass(klass));
    }
}
