/*
 * getSize is final, so a subclass supplies its size only by implementing a().
 */
package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's AbstractList; a() is its size. */
public abstract class AbstractSizedList extends AbstractList {
    public AbstractSizedList(int unused) {
    }

    public abstract int a();

    @Override
    public final int getSize() {
        return a();
    }
}
