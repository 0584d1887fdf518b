/*
 * Forwards the kind-2 check to the holder's accepts.
 */
package unnamed;

/** The check SwitchedLambda kind 2 applies. */
public final class SaveableChecks {
    private SaveableChecks() {
    }

    public static boolean accepts(SaveableHolder holder, long value) {
        return holder.accepts(value);
    }
}
