package unnamed;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass. */
public final class wd2 {
    private wd2() {
    }

    public static ut a(Class klass) {
        return new ut(Reflection.getOrCreateKotlinClass(klass));
    }
}
