/*
 * Reacts to a chosen schedule rule: when PlanningScreenKt.isRuleAllowed passes for the stored
 * filterActive and inverted flags, the rule becomes the state's value; otherwise a RuleUpdateTask
 * coroutine is started on the holder's scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetterFunction implements ComposeFunction {
    public final ActionHolder scope;
    public final boolean filterActive;
    public final boolean inverted;
    public final MutableState state;

    public StateSetterFunction(ActionHolder actionHolder, boolean filterActive, boolean inverted, MutableState mutableState) {
        this.scope = actionHolder;
        this.filterActive = filterActive;
        this.inverted = inverted;
        this.state = mutableState;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj) {
        ScheduleRule scheduleRule = (ScheduleRule) obj;
        // Throws NullPointerException on a null rule before the check runs.
        scheduleRule.getClass();
        if (PlanningScreenKt.isRuleAllowed(scheduleRule, this.filterActive, this.inverted)) {
            this.state.setValue(scheduleRule);
        } else {
            ActionHolder actionHolder = this.scope;
            // In this branch the state keeps its previous value.
            ComposeUtils.startCoroutineWithDefaults(HolderScopes.scopeOf(actionHolder), null, null, new RuleUpdateTask(actionHolder, scheduleRule, null, 1), 3);
        }
        return Unit.INSTANCE;
    }
}
