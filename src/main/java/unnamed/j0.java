package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's AbstractList; a() is its size. */
public abstract class j0 extends AbstractList {
    public j0(int unused) {
    }

    public abstract int a();

    @Override
    public final int getSize() {
        return a();
    }
}
