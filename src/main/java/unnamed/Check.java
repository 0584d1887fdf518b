/*
 * Throws the Compose runtime's own error type with the given message, through
 * composeImmediateRuntimeError.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;

/** The Compose runtime's runtimeCheck failure. */
public final class Check {
    public static void fail(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
