/*
 * A mutable map with no synchronization that collects autofill structures as they are filled,
 * keyed by semantics id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The autofill structures filled so far, by semantics id. */
public final class PopulateData {
    public final Map structures = new HashMap();
}
