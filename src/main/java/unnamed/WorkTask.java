/*
 * Runs one work operation when invoked as a Kotlin Function0, and the kind decides how a and b are
 * cast.
 */
package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.impl.utils.CancelWorkRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bodies of the settings' work operations: kind 12 enqueues the periodic notification work (UPDATE), kind 6 cancels work by name. */
public final class WorkTask implements Function0<Unit> {
    public final int kind;
    public final Object a;
    public final Object b;

    public WorkTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Unit invoke() {
        // For kind 12, a must be a WorkScheduler and b a PeriodicRequest. UPDATE keeps one unique
        // work under that name and replaces its request instead of queuing a second one.
        if (kind == 12) {
            ((WorkScheduler) a).real.enqueueUniquePeriodicWork("hestia_notifications", ExistingPeriodicWorkPolicy.UPDATE, ((PeriodicRequest) b).real);
        } else {
            // Every kind except 12 lands here, so a must be the work name and b a WorkScheduler.
            // Any other types throw ClassCastException.
            CancelWorkRunnable.forNameInline((String) a, ((WorkScheduler) b).real);
        }
        return Unit.INSTANCE;
    }
}
