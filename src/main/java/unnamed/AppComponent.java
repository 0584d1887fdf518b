package unnamed;

import bravarel.hestia.data.notifications.NotificationWorker;

/**
 * The application's singleton component: the context module and one cached provider per
 * dependency, each built by DependencyProvider under its index.
 */
public final class AppComponent implements NotificationWorker.Entry {
    public final ContextModule contextModule;
    public final fb2 alarmNotifierProvider = cached(0);
    public final fb2 databaseProvider = cached(1);
    public final fb2 rpcClientProvider = cached(2);
    public final fb2 httpClientProvider = cached(3);
    public final fb2 jsonProvider = cached(4);
    public final fb2 loggerProvider = cached(5);
    public final fb2 clockProvider = cached(6);
    public final fb2 repositoryProvider = cached(7);
    public final fb2 prefsStoreProvider = cached(8);
    public final fb2 scopeProvider = cached(9);
    public final fb2 viewModelArgsProvider = cached(10);
    public final fb2 eventBusProvider = cached(11);
    public final fb2 dependencyHolderProvider = cached(12);

    public AppComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    @Override
    public AlarmNotifier alarmNotifier() {
        return (AlarmNotifier) alarmNotifierProvider.get();
    }

    /** A provider that builds its object once (Dagger's DoubleCheck). */
    private fb2 cached(int index) {
        fb2 provider = new DependencyProvider(this, index);
        return new fb2() {
            private Object instance;

            @Override
            public synchronized Object get() {
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }
}
