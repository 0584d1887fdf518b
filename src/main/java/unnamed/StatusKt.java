/*
 * Turns a planning error into display text during composition. It opens a replace group keyed 1
 * for a conflict and 2 otherwise, picks a string resource, and closes the group before returning
 * the text.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import bravarel.hestia.R;

/** Planning error texts. */
public final class StatusKt {
    private StatusKt() {
    }

    /** The text PlanningScreenKt.getErrorMessage gives: a conflict names the conflicting range; no error gives null. */
    public static String errorMessage(PlanningError error, Composer composer) {
        // The group must be closed on every path, and the endReplaceGroup below runs whether or
        // not a text was found.
        composer.startReplaceGroup(error instanceof PlanningConflict ? 1 : 2);
        String text = null;
        if (error instanceof PlanningConflict) {
            ScheduleRule rule = ((PlanningConflict) error).rule;
            // The conflicting rule's start and end hours and minutes are formatted into one range
            // that fills the resource's placeholder.
            text = StringResources_androidKt.stringResource(R.string.planning_conflict,
                    new Object[]{DialogAndTimeHelpers.formatTimeRange(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute)}, composer, 0);
        } else if (error == PlanningPastError.INSTANCE || error == PlanningLimitError.INSTANCE || error == PlanningGenericError.INSTANCE) {
            // The three singleton errors are told apart by identity. Any other error, or null,
            // skips both branches and leaves the text null.
            text = StringResources_androidKt.stringResource(error == PlanningPastError.INSTANCE ? R.string.planning_error_past
                    : error == PlanningLimitError.INSTANCE ? R.string.planning_limit_reached : R.string.planning_error_generic, composer, 0);
        }
        composer.endReplaceGroup();
        return text;
    }
}
