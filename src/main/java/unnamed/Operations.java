/*
 * Passes the tracer, label, executor and work block unchanged to launchOperation and returns the
 * Operation it yields. The private constructor leaves only the static method.
 */
package unnamed;

import androidx.work.Operation;
import androidx.work.OperationKt;

/** launchOperation (WorkManager's own, internal to its Kotlin callers). */
public final class Operations {
    private Operations() {
    }

    public static Operation launch(OperationTracker tracer, String label, QueuedExecutor executor, WorkTask block) {
        return OperationKt.launchOperation(tracer, label, executor, block);
    }
}
