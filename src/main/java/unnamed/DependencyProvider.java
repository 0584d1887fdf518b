package unnamed;

import android.content.Context;

import bravarel.hestia.data.local.HestiaDatabase;
import kotlinx.serialization.json.Json;

/**
 * get builds a new object on every call for its index. An index outside 0..12 throws an
 * AssertionError carrying that index. Cases reach each other only through the module's providers,
 * so a provider cycle would recurse.
 */
public final class DependencyProvider implements fb2 {
    public final AppComponent module;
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
                final Context context = module.contextModule.a;
                final HestiaDatabase database = (HestiaDatabase)module.databaseProvider.get();
                final DeviceDao deviceDao = database.getDeviceDao();
                au0.m(deviceDao);
                final Json json = (Json)module.jsonProvider.get();
                // This case needs the database, so the database provider is called before the
                // holder is built.
                return new DependencyHolder(context, deviceDao, json);
            }
            case 11: {
                final Object companion = EventBus.Companion;
                final xy1 httpClient = (xy1)module.httpClientProvider.get();
                return new EventBus(httpClient);
            }
            case 10: {
                return new ViewModelArgs();
            }
            case 9: {
                final qy2 job = ju0.d();
                final b80 dispatcher = bj0.a;
                // The scope is built from a new job combined with t70.g, so each call gets a
                // separate job.
                return p2.h(lc0.f0(job, t70.g));
            }
            case 8: {
                final Object companion = PrefsStore.Companion;
                final Context context = module.contextModule.a;
                return new PrefsStore(context);
            }
            case 7: {
                final Object companion = Repository.Companion;
                final xy1 httpClient = (xy1)module.httpClientProvider.get();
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
                au0.m(diagnosticLogDao);
                return new AppLogger(diagnosticLogDao);
            }
            case 4: {
                return h5.b(new ConfigBlock(12));
            }
            case 3: {
                final wy1 wy1 = new wy1();
                wy1.x = bl3.b(3L);
                wy1.y = bl3.b(5L);
                wy1.w = bl3.b(5L);
                wy1.z = bl3.b(5L);
                wy1.f = false;
                return new xy1(wy1);
            }
            case 2: {
                final Object companion = RpcClient.Companion;
                final xy1 httpClient = (xy1)module.httpClientProvider.get();
                final Json json = (Json)module.jsonProvider.get();
                final AppLogger logger = (AppLogger)module.loggerProvider.get();
                final Clock clock = (Clock)module.clockProvider.get();
                return new RpcClient(httpClient, json, logger, clock);
            }
            case 1: {
                // The database file is "hestia.db". Every jn entry is passed to the builder in one
                // call, so a new entry must be listed there.
                final hg2 builder = ju0.k(module.contextModule.a, HestiaDatabase.class, "hestia.db");
                builder.a(jn.j, jn.k, jn.l, jn.m, jn.n, jn.o, jn.p, jn.q, jn.r, jn.s, jn.t, jn.u, jn.v, jn.w, jn.x, jn.y, jn.z, jn.A);
                return (HestiaDatabase)builder.b();
            }
            case 0: {
                final Object companion = AlarmNotifier.Companion;
                // The two DAOs both come from databaseProvider, so they share whatever instance
                // that provider returns.
                final HestiaDatabase database = (HestiaDatabase)module.databaseProvider.get();
                final DeviceDao deviceDao = database.getDeviceDao();
                au0.m(deviceDao);
                final HestiaDatabase database2 = (HestiaDatabase)module.databaseProvider.get();
                final PausedPlanningDao pausedPlanningDao = database2.getPausedPlanningDao();
                au0.m(pausedPlanningDao);
                final RpcClient rpcClient = (RpcClient)module.rpcClientProvider.get();
                final Repository repository = (Repository)module.repositoryProvider.get();
                final PrefsStore prefsStore = (PrefsStore)module.prefsStoreProvider.get();
                final AppLogger logger = (AppLogger)module.loggerProvider.get();
                final Context context = module.contextModule.a;
                final e40 coroutineScope = (e40)module.scopeProvider.get();
                final Clock clock = (Clock)module.clockProvider.get();
                return new AlarmNotifier(deviceDao, pausedPlanningDao, rpcClient, repository, prefsStore, logger, context, coroutineScope, clock);
            }
            default: {
                throw new AssertionError(index);
            }
        }
    }
}
