/*
 * Computes single steps of a running hash and checks WorkManager states. With hashCode 5, hash 2
 * and factor 31, objectHashStep gives 217. booleanHashStep adds 1231 for true and 1237 for false
 * before multiplying.
 */
package unnamed;

/** Shared hashCode steps. */
public final class SharedSteps {
    /** (o.hashCode() + hash) * factor. */
    public static int objectHashStep(Object o, int hash, int factor) {
        return (o.hashCode() + hash) * factor;
    }

    /** (hash + Boolean.hashCode(b)) * factor. */
    public static int booleanHashStep(int hash, int factor, boolean b) {
        return (hash + Boolean.hashCode(b)) * factor;
    }

    /** WorkInfo.State.isFinished. */
    public static boolean isFinished(Object state) {
        // A non-State argument throws ClassCastException; SUCCEEDED, FAILED and CANCELLED count as
        // finished.
        return ((androidx.work.WorkInfo.State) state).isFinished();
    }
}
