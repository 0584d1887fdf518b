package unnamed;

import kotlin.jvm.functions.Function2;

/** Throw helpers; as an instance, an alignment lambda (kind 6: centre). */
public final class CoroutineErrors implements Function2 {
    public CoroutineErrors(int kind) {
    }

    /** (size, layoutDirection): the offset that centres size. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return Math.round((Integer) size / 2f);
    }

    public static void throwError() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportUnexpected(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
