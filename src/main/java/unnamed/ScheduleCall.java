/*
 * One method call inside a schedule job, with its params element; an absent method or params stays
 * null.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScheduleCall$Companion;
import kotlinx.serialization.json.JsonElement;

/** One call of a schedule job. */
public final class ScheduleCall {
    public static final ScheduleCall$Companion Companion = new ScheduleCall$Companion();
    public final String method;
    public final JsonElement params;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScheduleCall(int seen, String method, JsonElement params) {
        // seen = 1 keeps the method and leaves params null.
        this.method = (seen & 1) == 0 ? null : method;
        this.params = (seen & 2) == 0 ? null : params;
    }
}
