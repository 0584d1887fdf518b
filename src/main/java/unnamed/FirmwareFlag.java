/*
 * ENTRIES is an immutable list in declaration order, A then B, and any attempt to modify it
 * throws.
 */
package unnamed;

import java.util.List;

/** Week group of a planning rule (A / B weeks); ImageDrawer names it FocusDirection (FIRST / SECOND), the sync ScheduleOptions. */
public enum FirmwareFlag implements FocusDirection {
    A, B;

    public static final List<FirmwareFlag> ENTRIES = List.of(values());
}
