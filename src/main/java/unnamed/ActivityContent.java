/*
 * Root content lambda: i renders AppRoot from the activity's stateHolder with the composer it is
 * given, then returns Unit.
 */
package unnamed;

import bravarel.hestia.MainActivity;

/** The root content MainActivity sets: the app theme chosen in its settings around the navigation. */
public final class ActivityContent implements TwoArgLambda {
    public final MainActivity activity;
    public final int kind;

    public ActivityContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object i(Object composer, Object changed) {
        AppRootKt.AppRoot(activity.stateHolder, (UiComposer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
