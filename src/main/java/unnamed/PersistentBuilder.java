package unnamed;

import java.util.List;

/** PersistentList.Builder: a mutable list that builds a q0. */
public interface PersistentBuilder extends List {
    q0 build();
}
