/*
 * Small shared steps for generated hashCode, toString and node-update code, so that each caller
 * repeats less.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared helpers of Kotlin data classes' hashCode and toString. */
public final class Integers {
    private Integers() {
    }

    /**
     * One step of a data-class hash, since Integer.hashCode of an int is the int itself; for
     * example, value 7, hash 3 and factor 31 give (3 + 7) * 31 = 310.
     */
    public static int hashStep(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /**
     * Appends the last field's value and the closing character, then returns the finished string.
     */
    public static String closeWith(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static int hashInt(int value, int hash, int factor) {
        return hashStep(value, hash, factor);
    }

    /** The composite key hash set on the node, once found changed (Updater.set). */
    public static void updateHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(value, block);
    }

    /** Updater.set of the composite key hash, then Updater.reconcile of action. */
    public static void updateHashAndApply(int hash, Composer composer, Function2 block, Composer composer2, Function1 action) {
        // The hash is set on the node before the reconcile action runs.
        NodeUpdates.set(block, composer, hash);
        NodeUpdates.update(composer2, action);
    }

    /** The end of DrawScope.withTransform: canvas restored, size reset. */
    public static void restoreTransform(DrawState state, long size) {
        // Restores the canvas state saved when the transform began, then puts back the size that
        // was in effect before it.
        state.canvas().restore();
        state.setSize(size);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
