/*
 * Builds the app's view models on request. create compares the requested class with each known one
 * and constructs the match, fetching dependencies from the AppComponent providers on every call.
 * It passes the SavedStateHandle only to the constructors that take one. KEYS lists the four
 * classes it can build.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;

/** The view-model component builder: makes the app's view models with their dependencies and SavedStateHandle. */
public final class SavedStateProvider {
    public static final ViewModelClassKeys KEYS = new ViewModelClassKeys(DeviceSetupViewModel.class, RouteSwitcher.class, NotificationSettingsViewModel.class, ActionHolder.class);
    public final AppComponent app;
    public final RetainedExtrasHolder retained;

    public SavedStateProvider(AppComponent app, RetainedExtrasHolder retained) {
        this.app = app;
        this.retained = retained;
    }

    public Object create(Class<?> modelClass, SavedStateHandle handle) {
        Context context = app.contextModule.a;
        // Classes are compared by identity, so a subclass does not match any branch.
        if (modelClass == ActionHolder.class) return new ActionHolder((AlarmNotifier) app.alarmNotifierProvider.get(), handle);
        if (modelClass == DeviceSetupViewModel.class) {
            return new DeviceSetupViewModel((AlarmNotifier) app.alarmNotifierProvider.get(), context, handle);
        }
        if (modelClass == RouteSwitcher.class) {
            return new RouteSwitcher(context, (AlarmNotifier) app.alarmNotifierProvider.get(), (PrefsStore) app.prefsStoreProvider.get(),
                    (AppLogger) app.loggerProvider.get(), (EventBus) app.eventBusProvider.get());
        }
        // Every unmatched class gets a NotificationSettingsViewModel here; the same event bus
        // provider serves both EventBus and EventHub.
        return new NotificationSettingsViewModel(context, (AlarmNotifier) app.alarmNotifierProvider.get(), (DependencyHolder) app.dependencyHolderProvider.get(),
                (PrefsStore) app.prefsStoreProvider.get(), (AppLogger) app.loggerProvider.get(), (EventHub) app.eventBusProvider.get(),
                (UiStateHolder) app.repositoryProvider.get(), (ViewModelArgs) app.viewModelArgsProvider.get());
    }
}
