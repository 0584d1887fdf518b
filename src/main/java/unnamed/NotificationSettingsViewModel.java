/*
 * Holds the state for a notification settings screen. The detector list is observed from the
 * notifier, the settings flows come straight from the preference store, and each mutable state
 * holder is exposed through a collector built from it. moveCategory reorders detectors by whole
 * category groups and hands the flattened list to a coroutine. setNotificationsEnabled saves the
 * flag, updates its in-memory state, schedules or cancels background work, and then logs the
 * change. Both coroutine uses take their scope from ViewModelScopes.scopeOf(this).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bravarel.hestia.data.notifications.NotificationWorker;

public final class NotificationSettingsViewModel extends ViewModelBase {
    public final Context context;
    public final AlarmNotifier alarmNotifier;
    public final DependencyHolder dependencies;
    public final PrefsStore preferences;
    public final AppLogger logger;
    public final EventHub eventHub;
    public final UiStateHolder uiState;
    public final SourceFlow source;
    public final StateFlowWrapper detectors;
    public final StateFlowWrapper notificationsEnabled;
    public final StateFlowWrapper reminderSetting;
    public final StateFlowWrapper alertSetting;
    public final StateFlowWrapper summarySetting;
    public final StateFlowWrapper scheduleSetting;
    public final StateFlowWrapper displaySetting;
    public final MutableValueFlow toggleState;
    public final StateFlowWrapper toggle;
    public final MutableValueFlow selectionState;
    public final StateFlowWrapper selection;
    public final MutableValueFlow visibleCategoriesState;
    public final StateFlowWrapper visibleCategories;
    public final MutableValueFlow expandedCategoriesState;
    public final StateFlowWrapper expandedCategories;
    public final MutableValueFlow entriesState;
    public final StateFlowWrapper entries;
    public final MutableValueFlow pendingActionState;
    public final StateFlowWrapper pendingAction;
    // Names the settings callbacks read: the notifier, the local-notification and the ntfy flags
    public final AlarmNotifier dataSource;
    public final StateFlowWrapper quietHoursSetting;
    public final StateFlowWrapper channelPrioritySetting;

    public NotificationSettingsViewModel(Context context, AlarmNotifier alarmNotifier, DependencyHolder dependencies, PrefsStore preferences, AppLogger logger, EventHub eventHub, UiStateHolder uiState, ViewModelArgs args) {
        super();
        // These getClass calls act as null checks, so a null argument throws NullPointerException
        // before any field is set; context is not checked here.
        alarmNotifier.getClass();
        dependencies.getClass();
        preferences.getClass();
        logger.getClass();
        eventHub.getClass();
        uiState.getClass();
        args.getClass();
        this.context = context;
        this.alarmNotifier = alarmNotifier;
        this.dependencies = dependencies;
        this.preferences = preferences;
        this.logger = logger;
        this.eventHub = eventHub;
        this.uiState = uiState;
        this.source = args.source;
        DevicesFlow devicesFlow = alarmNotifier.observeDetectors();
        // NoItems.VALUE is the value until the detector flow emits, and moveCategory reads the
        // current list from this collector's state.
        this.detectors = ComposeUtils.collectWithContext(new DevicesFlow(10, devicesFlow, this), ViewModelScopes.scopeOf(this), new SharingPolicy(5000L, Long.MAX_VALUE), NoItems.VALUE);
        this.notificationsEnabled = preferences.notificationsEnabledFlow;
        this.reminderSetting = preferences.reminderSetting;
        this.alertSetting = preferences.alertSetting;
        this.summarySetting = preferences.summarySetting;
        this.scheduleSetting = preferences.scheduleSetting;
        this.displaySetting = preferences.displaySetting;
        // Each MutableValueFlow below is paired with a collector created from it, so both fields
        // share one underlying state.
        this.toggleState = ValueFactories.stateOf(Boolean.FALSE);
        this.toggle = ComposeUtils.createDeferredCollector(this.toggleState);
        this.selectionState = ValueFactories.stateOf(null);
        this.selection = ComposeUtils.createDeferredCollector(this.selectionState);
        NoCategories initialCategory = NoCategories.VALUE;
        // The visible and expanded category states both start from the same NoCategories.VALUE
        // instance.
        this.visibleCategoriesState = ValueFactories.stateOf(initialCategory);
        this.visibleCategories = ComposeUtils.createDeferredCollector(this.visibleCategoriesState);
        this.expandedCategoriesState = ValueFactories.stateOf(initialCategory);
        this.expandedCategories = ComposeUtils.createDeferredCollector(this.expandedCategoriesState);
        this.entriesState = ValueFactories.stateOf(NoEntries.VALUE);
        this.entries = ComposeUtils.createDeferredCollector(this.entriesState);
        this.pendingActionState = ValueFactories.stateOf(null);
        this.pendingAction = ComposeUtils.createDeferredCollector(this.pendingActionState);
        this.dataSource = alarmNotifier;
        // These two fields are aliases of the enabled and reminder flows, not separate
        // preferences.
        this.quietHoursSetting = this.notificationsEnabled;
        this.channelPrioritySetting = this.reminderSetting;
    }

    /**
     * Moves the detector's whole category by offset positions among the categories, keeping the
     * detectors' order within each category. For example, with categories A, B, C, a detector in B
     * and offset 1, the result is A, C, B; with offset 2 the target index 3 is past the end, so
     * nothing happens.
     */
    public final void moveCategory(DetectorEntry detector, int offset) {
        Iterable value = (Iterable) this.detectors.state.getValue();
        // LinkedHashMap keeps the categories in the order of their first detector, and that order
        // defines the category positions.
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : value) {
            Object o1;
            Object o2 = o1 = item;
            String c = ((DetectorEntry) o1).category;
            // A null category is a valid key here, so all detectors with a null category form one
            // group.
            Object o3 = map.get(c);
            if (o3 == null) {
                o3 = new ArrayList();
                map.put(c, o3);
            }
            ((List) o3).add(o2);
        }
        List list = IterableHelpers.toList(map.entrySet());
        Iterator iterator = list.iterator();
        int index = 0;
        int currentIndex = 0;
        // Scans for the detector's category group, using nullSafeEquals so a null category can
        // match; currentIndex becomes -1 if no group matches.
        while (true) {
            if (!iterator.hasNext()) {
                currentIndex = -1;
                break;
            }
            if (ComposeUtils.nullSafeEquals((String) ((Map.Entry) iterator.next()).getKey(), detector.category)) {
                break;
            }
            currentIndex++;
        }
        int targetIndex = offset + currentIndex;
        // An unknown category or a move outside the list returns without launching anything.
        if (currentIndex < 0 || targetIndex < 0 || targetIndex >= list.size()) {
            return;
        }
        ArrayList list1 = new ArrayList(list);
        // Removing first and then inserting at targetIndex puts the group at its final position:
        // in [A, B, C], moving index 0 by 2 gives [B, C, A].
        list1.add(targetIndex, (Map.Entry) list1.remove(currentIndex));
        ArrayList list2 = new ArrayList();
        int size = list1.size();
        while (index < size) {
            Object entry = list1.get(index);
            index++;
            // Flattens the reordered groups back into one detector list in the new category order.
            CollectionHelpers.addAll(list2, (Iterable) ((Map.Entry) entry).getValue());
        }
        // Hands the reordered, flattened detector list to a coroutine launched in this view
        // model's scope.
        ComposeUtils.startCoroutineWithDefaults(ViewModelScopes.scopeOf(this), null, null, new CoroutineBlock(this, list2, null, 16), 3);
    }

    /**
     * reason is optional; when it is non-null it is appended to the log message in parentheses.
     */
    public final void setNotificationsEnabled(String reason, boolean enabled) {
        PrefsStore prefs = this.preferences;
        // The in-memory state is updated right after the preference is saved, so observers get the
        // new value from the state flow.
        prefs.sharedPreferences.edit().putBoolean("notifications_enabled", enabled).apply();
        MutableValueFlow notificationsEnabled = prefs.notificationsEnabledState;
        notificationsEnabled.getClass();
        String reasonSuffix = null;
        notificationsEnabled.updateState(null, enabled);
        Context context = this.context;
        if (enabled) {
            context.getClass();
            WorkScheduler workManager = WorkScheduler.forContext(context);
            TimeUnit.MINUTES.getClass();
            WorkRequestBuilder requestBuilder = new RequestBuilder(NotificationWorker.class, 1);
            WorkSpecification builderConfig = requestBuilder.spec;
            builderConfig.getClass();
            int tag = WorkSpecification.initMarker;
            // 15 minute period, flex clamped between 5 and 15 minutes
            builderConfig.intervalMillis = 900000L;
            // coerceIn(900000, 300000, 900000) yields 900000, so the flex window equals the full
            // 15-minute period.
            builderConfig.flexMillis = RangeMath.coerceIn(900000L, 300000L, 900000L);
            PeriodicRequest workRequest = (PeriodicRequest) requestBuilder.build();
            OperationTracker workDatabase = workManager.config.tracker;
            // The operation name is built from the unique work name hestia_notifications, which is
            // the same name the disable branch cancels.
            String uniqueName = "enqueueUniquePeriodic_".concat("hestia_notifications");
            QueuedExecutor executor = workManager.taskExecutor.serialExecutor;
            executor.getClass();
            Operations.launch(workDatabase, uniqueName, executor, new WorkTask(12, workManager, workRequest));
            // Besides the periodic job, a one-time run of the same worker is enqueued as unique
            // work named hestia_notifications_now.
            List workRequests = ValueFactories.listOfOne((OneTimeRequest) new RequestBuilder(NotificationWorker.class, 0).build());
            new ContinuationRequest(workManager, "hestia_notifications_now", 1, workRequests, 0).enqueue();
        } else {
            context.getClass();
            WorkScheduler workManager = WorkScheduler.forContext(context);
            TaskExecutorHolder manager = workManager.taskExecutor;
            WorkConfig workDb = workManager.config;
            OperationTracker workDatabase = workDb.tracker;
            String cancelName = "CancelWorkByName_".concat("hestia_notifications");
            QueuedExecutor executor = manager.serialExecutor;
            executor.getClass();
            Operations.launch(workDatabase, cancelName, executor, new WorkTask(6, "hestia_notifications", workManager));
            OperationTracker workDatabase1 = workDb.tracker;
            String cancelNowName = "CancelWorkByName_".concat("hestia_notifications_now");
            QueuedExecutor executor1 = manager.serialExecutor;
            executor1.getClass();
            Operations.launch(workDatabase1, cancelNowName, executor1, new WorkTask(6, "hestia_notifications_now", workManager));
        }
        if (reason != null) {
            reasonSuffix = Integers.concat(" (", reason, ")");
        }
        // The logged text gives the new state as enabled or disabled and then appends the reason
        // suffix if one was given.
        String message = "Notifications de programmation (locales, Android) "
                + (enabled ? "activ\u00e9es" : "d\u00e9sactiv\u00e9es") + (reasonSuffix == null ? "" : reasonSuffix);
        AppLogger logger = this.logger;
        logger.getClass();
        logger.log("INFO", "ui", message);
    }
}
