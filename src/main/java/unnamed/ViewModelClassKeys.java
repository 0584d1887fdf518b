/*
 * Keeps the given classes in an unmodifiable set; Set.of throws on a null or a repeated class.
 */
package unnamed;

import java.util.Set;

/** The classes of the view models the app's view-model component makes. */
public final class ViewModelClassKeys {
    public final Set<Class<?>> a;

    public ViewModelClassKeys(Class<?>... keys) {
        a = Set.of(keys);
    }
}
