/*
 * Creates the database's DAO objects on demand, chosen by the index fixed at construction; each
 * invoke builds a new instance.
 */
package unnamed;

import bravarel.hestia.data.local.HestiaDatabase_Impl;
import kotlin.jvm.functions.Function0;

/** The _Impl's lazy DAO initializers: 0 devices, 1 diagnostic log, 2 paused plannings. */
public final class DaoFactory implements Function0 {
    public final HestiaDatabase_Impl database;
    public final int index;

    public DaoFactory(HestiaDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Any index other than 0 and 1 takes the default branch, so 2, and also -1 or 7, give a
        // PlanningStore.
        switch (index) {
            case 0:
                return new DeviceRepository(database);
            case 1:
                return new DiagnosticLogDao(database);
            default:
                return new PlanningStore(database);
        }
    }
}
