/*
 * Concrete database that builds each of its three DAOs lazily and supplies the base class
 * overrides: an InvalidationTracker over the devices, diagnostic_logs and paused_plannings tables,
 * a HestiaDatabaseCallback as open delegate, and fresh empty collections for the rest.
 */
package bravarel.hestia.data.local;

import androidx.room.RoomOpenDelegate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.DaoFactory;
import unnamed.DeviceRepository;
import unnamed.DiagnosticLogDao;
import unnamed.EmptyListHolder;
import unnamed.HestiaDatabaseCallback;
import unnamed.InvalidationTracker;
import unnamed.PlanningStore;
import unnamed.SynchronizedLazy;

import unnamed.KClassLookup;

public final class HestiaDatabase_Impl extends HestiaDatabase {
  /**
   * The index given to DaoFactory (0 device, 1 diagnostic log, 2 paused planning) must match the
   * cast in the matching getter, or getValue's result throws ClassCastException.
   */
  public final SynchronizedLazy _deviceDao = new SynchronizedLazy(new DaoFactory(this, 0));
  public final SynchronizedLazy _diagnosticLogDao = new SynchronizedLazy(new DaoFactory(this, 1));
  public final SynchronizedLazy _pausedPlanningDao = new SynchronizedLazy(new DaoFactory(this, 2));

  @Override
  public final List d(LinkedHashMap configuration) {
    // Returns a new empty list whatever the configuration map holds.
    return new ArrayList<Object>();
  }

  @Override
  public final InvalidationTracker e() {
    LinkedHashMap shadow = new LinkedHashMap();
    LinkedHashMap views = new LinkedHashMap();
    // Both maps passed to the tracker are empty; only these three table names are tracked.
    return new InvalidationTracker(this, shadow, views, "devices", "diagnostic_logs", "paused_plannings");
  }

  @Override
  public final RoomOpenDelegate f() {
    return new HestiaDatabaseCallback(this);
  }

  @Override
  public final Set l() {
    // Returns a new empty set on each call.
    return new LinkedHashSet<Object>();
  }

  @Override
  public final LinkedHashMap n() {
    LinkedHashMap map = new LinkedHashMap();
    // All three DAO classes map to the same EmptyListHolder.EMPTY value.
    map.put(KClassLookup.getOrCreateKotlinClass(DeviceRepository.class), EmptyListHolder.EMPTY);
    map.put(KClassLookup.getOrCreateKotlinClass(DiagnosticLogDao.class), EmptyListHolder.EMPTY);
    map.put(KClassLookup.getOrCreateKotlinClass(PlanningStore.class), EmptyListHolder.EMPTY);
    return map;
  }

  @Override
  public final DeviceRepository getDeviceDao() {
    return (DeviceRepository) this._deviceDao.getValue();
  }

  @Override
  public final DiagnosticLogDao getDiagnosticLogDao() {
    return (DiagnosticLogDao) this._diagnosticLogDao.getValue();
  }

  @Override
  public final PlanningStore getPausedPlanningDao() {
    return (PlanningStore) this._pausedPlanningDao.getValue();
  }
}
