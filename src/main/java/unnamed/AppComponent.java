/*
 * Holds the app's dependency graph. Each provider field wraps a DependencyProvider for one index
 * and keeps the first object it builds, so every later get returns that same instance. Field
 * initializers run before the constructor body, so contextModule is not yet set while the
 * providers are made, but it is set by the time any get runs after construction.
 */
package unnamed;

import bravarel.hestia.data.notifications.NotificationWorker;

/**
 * The application's singleton component: the context module and one cached provider per
 * dependency, each built by DependencyProvider under its index.
 */
public final class AppComponent implements NotificationWorker.Entry {
    public final ContextModule contextModule;
    public final InstanceProvider alarmNotifierProvider = cached(0);
    public final InstanceProvider databaseProvider = cached(1);
    public final InstanceProvider rpcClientProvider = cached(2);
    public final InstanceProvider httpClientProvider = cached(3);
    public final InstanceProvider jsonProvider = cached(4);
    public final InstanceProvider loggerProvider = cached(5);
    public final InstanceProvider clockProvider = cached(6);
    public final InstanceProvider repositoryProvider = cached(7);
    public final InstanceProvider prefsStoreProvider = cached(8);
    public final InstanceProvider scopeProvider = cached(9);
    public final InstanceProvider viewModelArgsProvider = cached(10);
    public final InstanceProvider eventBusProvider = cached(11);
    public final InstanceProvider dependencyHolderProvider = cached(12);

    public AppComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    @Override
    public AlarmNotifier alarmNotifier() {
        // Casts whatever provider 0 built, which is the same instance on every call.
        return (AlarmNotifier) alarmNotifierProvider.get();
    }

    /** A provider that builds its object once (Dagger's DoubleCheck). */
    private InstanceProvider cached(int index) {
        InstanceProvider provider = new DependencyProvider(this, index);
        return new InstanceProvider() {
            // Null until the first get builds the object.
            private Object instance;

            @Override
            public synchronized Object get() {
                // synchronized makes the check and the build atomic, so concurrent first calls
                // build only once. A null result is not cached and is built again on the next get.
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }
}
