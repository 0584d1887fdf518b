/*
 * Abstract database type declaring three DAO accessors, for devices, diagnostic logs and paused
 * plannings, which the concrete subclass provides; Companion holds one shared DatabaseCompanion.
 */
package bravarel.hestia.data.local;

import unnamed.DatabaseCompanion;
import unnamed.DeviceRepository;
import unnamed.DiagnosticLogDao;
import unnamed.PlanningStore;
import unnamed.RoomDatabaseBase;

public abstract class HestiaDatabase extends RoomDatabaseBase {

  public static final DatabaseCompanion Companion = new DatabaseCompanion();

  public abstract DeviceRepository getDeviceDao();

  public abstract DiagnosticLogDao getDiagnosticLogDao();

  public abstract PlanningStore getPausedPlanningDao();
}
