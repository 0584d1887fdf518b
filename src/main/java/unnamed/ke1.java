package unnamed;

import java.util.Set;

/** The classes of the view models the app's view-model component makes. */
public final class ke1 {
    public final Set<Class<?>> a;

    public ke1(Class<?>... keys) {
        a = Set.of(keys);
    }
}
