/*
 * The reply of Schedule.Delete, which carries only the revision; it is 0 when the field is absent.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScheduleDeleteResult$Companion;

/** Result model of Schedule.Delete. */
public final class ScheduleDeleteResult {
    public static final ScheduleDeleteResult$Companion Companion = new ScheduleDeleteResult$Companion();
    public final int rev;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScheduleDeleteResult(int seen, int rev) {
        // Only bit 0 of seen decides this field.
        this.rev = (seen & 1) == 0 ? 0 : rev;
    }
}
