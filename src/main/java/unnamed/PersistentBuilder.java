/*
 * Callers change it like an ordinary List, then call build to get the resulting persistent list.
 */
package unnamed;

import java.util.List;

/** PersistentList.Builder: a mutable list that builds a PersistentListBase. */
public interface PersistentBuilder extends List {
    PersistentListBase build();
}
