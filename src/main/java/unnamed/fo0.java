package unnamed;

import java.util.Set;

/** The empty set. */
public final class fo0 {
    public static final Set e = Set.of();
}
