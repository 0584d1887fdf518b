/*
 * An immutable planning rule whose optional fields are chosen by a defaults bit mask in the
 * constructor. copy rebuilds a rule with every field kept and lets bit 11 of keep decide enabled.
 * The helpers only read fields: a presence margin means presence is used, a date means a one-time
 * rule, and start and end convert to minutes since midnight.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Set;

/**
 * A planning rule of a switch channel: start and end time on the given days (0 = Sunday) or on one
 * date, the ids of its two schedule jobs on the device, grace minutes, cutoff (W), presence margin
 * (min), enabled on the device, week group (direction is the same group under ImageDrawer's name).
 */
public final class ScheduleRule {
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final Set days;
    public final Integer startJobId;
    public final Integer endJobId;
    public final LocalDate date;
    public final Integer graceMinutes;
    public final Integer cutoff;
    public final Integer presenceMargin;
    public final boolean enabled;
    public final FirmwareFlag weekGroup;
    public final FirmwareFlag direction;

    /** Bit i of defaults gives parameter i its default (null, enabled true). */
    public ScheduleRule(int startHour, int startMinute, int endHour, int endMinute, Set days, Integer startJobId, Integer endJobId,
            LocalDate date, Integer graceMinutes, Integer cutoff, Integer presenceMargin, boolean enabled, FirmwareFlag weekGroup, int defaults) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.days = days;
        // Bits 0 to 4 are never read, so the times and days always take their arguments. From bit
        // 5 on, each set bit replaces its argument with null: defaults = 96 (32 + 64) drops both
        // job ids.
        this.startJobId = (defaults & 32) != 0 ? null : startJobId;
        this.endJobId = (defaults & 64) != 0 ? null : endJobId;
        this.date = (defaults & 128) != 0 ? null : date;
        this.graceMinutes = (defaults & 256) != 0 ? null : graceMinutes;
        this.cutoff = (defaults & 512) != 0 ? null : cutoff;
        this.presenceMargin = (defaults & 1024) != 0 ? null : presenceMargin;
        // Bit 11 forces true; when it is clear, the argument is kept.
        this.enabled = (defaults & 2048) != 0 || enabled;
        // Both fields hold the same object, so they can never differ.
        this.weekGroup = this.direction = (defaults & 4096) != 0 ? null : weekGroup;
    }

    /** The files' copy: every field kept but enabled (bit 11 clear), which becomes true. */
    public static ScheduleRule copy(ScheduleRule r, Object marker, int keep) {
        // defaults is 0, so every field is taken from r, stored nulls included.
        return new ScheduleRule(r.startHour, r.startMinute, r.endHour, r.endMinute, r.days, r.startJobId, r.endJobId, r.date, r.graceMinutes,
                r.cutoff, r.presenceMargin, (keep & 2048) == 0 || r.enabled, r.weekGroup, 0);
    }

    public boolean usesPresence() {
        return presenceMargin != null;
    }

    public boolean isOneTime() {
        return date != null;
    }

    public int startMinuteOfDay() {
        // 7:30 gives 450. Nothing wraps past midnight, so a 22:00 to 06:00 rule gives start 1320
        // and end 360.
        return startHour * 60 + startMinute;
    }

    public int endMinuteOfDay() {
        return endHour * 60 + endMinute;
    }
}
