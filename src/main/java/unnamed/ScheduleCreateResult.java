/*
 * The reply of Schedule.Create: the new job's id and the revision, each 0 when absent.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScheduleCreateResult$Companion;

/** Result model of Schedule.Create. */
public final class ScheduleCreateResult {
    public static final ScheduleCreateResult$Companion Companion = new ScheduleCreateResult$Companion();
    public final int id;
    public final int rev;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScheduleCreateResult(int seen, int id, int rev) {
        // seen = 1 keeps the id and gives rev 0.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.rev = (seen & 2) == 0 ? 0 : rev;
    }
}
