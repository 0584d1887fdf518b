/*
 * The reply of Schedule.List: the jobs and the revision.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScheduleListResult$Companion;
import java.util.Collections;
import java.util.List;

/** Result model of Schedule.List. */
public final class ScheduleListResult {
    public static final ScheduleListResult$Companion Companion = new ScheduleListResult$Companion();
    public final List<ScheduleJob> jobs;
    public final int rev;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScheduleListResult(int seen, List<ScheduleJob> jobs, int rev) {
        // Absent jobs give an empty list rather than null; seen = 2 keeps rev with no jobs.
        this.jobs = (seen & 1) == 0 ? Collections.emptyList() : jobs;
        this.rev = (seen & 2) == 0 ? 0 : rev;
    }
}
