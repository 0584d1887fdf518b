/*
 * Bridges kotlinx.serialization's internal builder methods onto three short abstract methods.
 * Subclasses implement a, b and d, and the library keeps calling its own mangled names, each of
 * which delegates straight through with its argument.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/** kotlinx.serialization's PrimitiveArrayBuilder: a = build, b = ensureCapacity, d = position. */
public abstract class PrimitiveArrayBuilderBase extends PrimitiveArrayBuilder {
    public abstract Object a();

    public abstract void b(int requiredCapacity);

    public abstract int d();

    @Override
    public final Object build$kotlinx_serialization_core() {
        return a();
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        b(requiredCapacity);
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return d();
    }
}
