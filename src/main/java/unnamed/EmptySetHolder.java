/*
 * Set.of() is immutable and throws NullPointerException even for contains(null).
 */
package unnamed;

import java.util.Set;

/** The empty set. */
public final class EmptySetHolder {
    public static final Set EMPTY = Set.of();
}
