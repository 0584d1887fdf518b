/*
 * Holds the text that Script.Eval returned, which callers read through the payload extension in
 * ScriptFormats.kt; when bit 0 of seen is clear, result is null rather than the passed string.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptEvalResult$Companion;

/** Result model of Script.Eval: the expression's value as text. */
public final class ScriptEvalResult {
    public static final ScriptEvalResult$Companion Companion = new ScriptEvalResult$Companion();
    public final String result;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptEvalResult(int seen, String result) {
        this.result = (seen & 1) == 0 ? null : result;
    }
}
