/*
 * Applies values to nodes through the composer. set remembers a value and applies it only on
 * insertion or change, update runs a block on the current node, and viewModel always throws.
 */
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Updater.set / reconcile of the layout code, and viewModel(). */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Updater.set: applies value to the node when inserting or when it differs from the remembered one. */
    public static void set(Function2 block, Composer composer, Object value) {
        // A CompositionLocalMapRef is unwrapped first, so the remembered slot, the comparison and
        // the node all see the real map rather than the wrapper.
        if (value instanceof CompositionLocalMapRef) {
            value = ((CompositionLocalMapRef) value).real;
        }
        // Objects.equals lets null match null. For example, with 5 remembered and value 5 while
        // not inserting, nothing happens. With value 6, 6 is remembered and then block runs on the
        // node with 6.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.reconcile: runs block on the node. */
    public static void update(Composer composer, Function1 block) {
        // The composer's value argument gets Unit, which the wrapper drops, so block sees only the
        // node.
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
    }

    /** viewModel(modelClass, owner, factory, extras): the navigation copy that calls it is not reached. */
    public static Object viewModel(ClassRef cls, StoreOwner owner, Object factory, Object extras, Composer composer) {
        throw new UnsupportedOperationException("the navigation copies use the runtime's owners");
    }
}
