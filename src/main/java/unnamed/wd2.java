package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass. */
public final class wd2 {
    private wd2() {
    }

    public static KClass a(Class klass) {
        return Reflection.getOrCreateKotlinClass(klass);
    }
}
