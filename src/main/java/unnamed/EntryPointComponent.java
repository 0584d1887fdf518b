/*
 * Holds the application component and the activity-retained holder. It fills MainActivity's logger
 * and preference-store fields from the application component's providers, and gives the view-model
 * factory the shared SavedStateProvider.KEYS.
 */
package unnamed;

import bravarel.hestia.MainActivity;

/**
 * The activity's component: injects MainActivity's fields and hands the view-model factory its
 * parts (the activity's code names them savedStateHandle = the application's component and
 * defaultExtras = the activity-retained holder).
 */
public final class EntryPointComponent implements ViewModelFactoryEntryPoint {
    public final AppComponent savedStateHandle;
    public final RetainedExtrasHolder defaultExtras;

    public EntryPointComponent(AppComponent app, RetainedExtrasHolder retained) {
        this.savedStateHandle = app;
        this.defaultExtras = retained;
    }

    public ViewModelClassKeys getInjector() {
        return SavedStateProvider.KEYS;
    }

    public void injectMainActivity(MainActivity activity) {
        // Each field gets whatever its provider returns at call time; a provider yielding another
        // type throws ClassCastException here.
        activity.retainedState = (AppLogger) savedStateHandle.loggerProvider.get();
        activity.stateHolder = (PrefsStore) savedStateHandle.prefsStoreProvider.get();
    }
}
