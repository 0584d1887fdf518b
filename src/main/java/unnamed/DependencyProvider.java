/*
 * Handles thirteen products for a dependency graph, told apart only by index. get() switches on
 * the index given at construction and builds the matching object, fetching what it needs from the
 * AppComponent's other providers and its context module. The products range from the HTTP client,
 * JSON, database, DAO wrappers and clock up to the alarm notifier, which depends on most of them.
 * get() keeps nothing between calls, so whether a product is shared depends on how AppComponent
 * wraps these providers.
 */
package unnamed;

import android.content.Context;

import bravarel.hestia.data.local.HestiaDatabase;
import kotlinx.serialization.json.Json;

public final class DependencyProvider implements InstanceProvider {
    public final AppComponent module;
    /**
     * Chooses the product in get(); fixed at construction.
     */
    public final int index;

    public DependencyProvider(final AppComponent module, final int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        final AppComponent module = this.module;
        final int index = this.index;
        switch (index) {
            case 12: {
                // The database provider always runs before the JSON provider for index 12.
                final Context context = module.contextModule.a;
                final HestiaDatabase database = (HestiaDatabase)module.databaseProvider.get();
                final DeviceDao deviceDao = database.getDeviceDao();
                UpdaterHelpers.checkNotNullFromProvides(deviceDao);
                final Json json = (Json)module.jsonProvider.get();
                return new DependencyHolder(context, deviceDao, json);
            }
            case 11: {
                final Object companion = EventBus.Companion;
                final ConfiguredHttpClient httpClient = (ConfiguredHttpClient)module.httpClientProvider.get();
                return new EventBus(httpClient);
            }
            case 10: {
                return new ViewModelArgs();
            }
            case 9: {
                final WrappedSupervisorJob job = MixedLibAdapters.supervisorJob();
                final DelegatingDispatcher dispatcher = AppDispatchers.DEFAULT;
                // The scope is built from a new job combined with DefaultDispatcherHolder.DEFAULT, so each call gets a
                // separate job.
                return SharedForwarders.coroutineScope(DialogAndTimeHelpers.plusContext(job, DefaultDispatcherHolder.DEFAULT));
            }
            case 8: {
                final Object companion = PrefsStore.Companion;
                return new PrefsStore(module.contextModule.a);
            }
            case 7: {
                final Object companion = Repository.Companion;
                final ConfiguredHttpClient httpClient = (ConfiguredHttpClient)module.httpClientProvider.get();
                final Json json = (Json)module.jsonProvider.get();
                final AppLogger logger = (AppLogger)module.loggerProvider.get();
                return new Repository(httpClient, json, logger);
            }
            case 6: {
                return new Clock();
            }
            case 5: {
                final HestiaDatabase database = (HestiaDatabase)module.databaseProvider.get();
                final DiagnosticLogDao diagnosticLogDao = database.getDiagnosticLogDao();
                UpdaterHelpers.checkNotNullFromProvides(diagnosticLogDao);
                return new AppLogger(diagnosticLogDao);
            }
            case 4: {
                // Index 4 hands a ConfigBlock of kind 12 to DelegateHost.json and returns its
                // result as the JSON instance.
                return DelegateHost.json(new ConfigBlock(12));
            }
            case 3: {
                // Builds the client from fresh settings on each call; none of its values come from
                // other providers.
                final HttpClientSettings settings = new HttpClientSettings();
                settings.x = TimeoutMillis.secondsToMillis(3L);
                settings.y = TimeoutMillis.secondsToMillis(5L);
                settings.w = TimeoutMillis.secondsToMillis(5L);
                settings.z = TimeoutMillis.secondsToMillis(5L);
                settings.f = false;
                return new ConfiguredHttpClient(settings);
            }
            case 2: {
                final Object companion = RpcClient.Companion;
                final ConfiguredHttpClient httpClient = (ConfiguredHttpClient)module.httpClientProvider.get();
                final Json json = (Json)module.jsonProvider.get();
                final AppLogger logger = (AppLogger)module.loggerProvider.get();
                final Clock clock = (Clock)module.clockProvider.get();
                // RpcClient takes the clock on top of the three dependencies Repository takes, so
                // index 2 calls four providers.
                return new RpcClient(httpClient, json, logger, clock);
            }
            case 1: {
                // The database file is "hestia.db". Every DatabaseMigrations entry is passed to the builder in one
                // call, so a new entry must be listed there.
                final DatabaseBuilder builder = MixedLibAdapters.databaseBuilder(module.contextModule.a, HestiaDatabase.class, "hestia.db");
                builder.a(DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20);
                // b() builds the database; the cast relies on the builder having been created for
                // HestiaDatabase.class.
                return (HestiaDatabase)builder.b();
            }
            case 0: {
                final Object companion = AlarmNotifier.Companion;
                final HestiaDatabase database = (HestiaDatabase)module.databaseProvider.get();
                final DeviceDao deviceDao = database.getDeviceDao();
                UpdaterHelpers.checkNotNullFromProvides(deviceDao);
                final HestiaDatabase database2 = (HestiaDatabase)module.databaseProvider.get();
                final PausedPlanningDao pausedPlanningDao = database2.getPausedPlanningDao();
                UpdaterHelpers.checkNotNullFromProvides(pausedPlanningDao);
                final RpcClient rpcClient = (RpcClient)module.rpcClientProvider.get();
                final Repository repository = (Repository)module.repositoryProvider.get();
                final PrefsStore prefsStore = (PrefsStore)module.prefsStoreProvider.get();
                final AppLogger logger = (AppLogger)module.loggerProvider.get();
                final Context context = module.contextModule.a;
                final WrappedCoroutineScope coroutineScope = (WrappedCoroutineScope)module.scopeProvider.get();
                final Clock clock = (Clock)module.clockProvider.get();
                // Index 0 calls the database provider twice, once per DAO, plus six other
                // providers and the context. Building the notifier therefore also builds
                // everything those providers need.
                return new AlarmNotifier(deviceDao, pausedPlanningDao, rpcClient, repository, prefsStore, logger, context, coroutineScope, clock);
            }
            default: {
                // An index outside 0 to 12 lands here, with the index as the AssertionError's
                // message.
                throw new AssertionError(index);
            }
        }
    }
}
