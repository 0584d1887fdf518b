/*
 * One job as Schedule.List returns it: its id, enabled flag, timespec and calls.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScheduleJob$Companion;
import java.util.Collections;
import java.util.List;

/** One job of Schedule.List. */
public final class ScheduleJob {
    public static final ScheduleJob$Companion Companion = new ScheduleJob$Companion();
    public final int id;
    public final boolean enable;
    public final String timespec;
    public final List<ScheduleCall> calls;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScheduleJob(int seen, int id, boolean enable, String timespec, List<ScheduleCall> calls) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.enable = (seen & 2) == 0 ? false : enable;
        this.timespec = (seen & 4) == 0 ? null : timespec;
        // An absent calls field gives an empty list, never null, so callers can iterate without a
        // check. seen = 7 keeps the first three fields and leaves calls empty.
        this.calls = (seen & 8) == 0 ? Collections.emptyList() : calls;
    }
}
