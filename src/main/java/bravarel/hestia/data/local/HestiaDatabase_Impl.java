package bravarel.hestia.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.DaoFactory;
import unnamed.DeviceRepository;
import unnamed.DiagnosticLogDao;
import unnamed.HestiaDatabaseCallback;
import unnamed.InvalidationTracker;
import unnamed.PlanningStore;
import unnamed.bo0;
import unnamed.c03;
import unnamed.jn0;
import unnamed.wd2;

public final class HestiaDatabase_Impl extends HestiaDatabase {
  /**
   * Each DAO holder gets its own DaoFactory index 0, 1 or 2; keep each index paired with its
   * accessor below.
   */
  public final c03 _deviceDao = new c03(new DaoFactory(this, 0));
  public final c03 _diagnosticLogDao = new c03(new DaoFactory(this, 1));
  public final c03 _pausedPlanningDao = new c03(new DaoFactory(this, 2));

  @Override
  public final List d(LinkedHashMap configuration) {
    // Always returns an empty list.
    return new ArrayList<Object>();
  }

  @Override
  public final InvalidationTracker e() {
    LinkedHashMap shadow = new LinkedHashMap();
    LinkedHashMap views = new LinkedHashMap();
    // Lists the three tables watched for changes; a newly added table must appear here too.
    return new InvalidationTracker(this, shadow, views, "devices", "diagnostic_logs", "paused_plannings");
  }

  @Override
  public final jn0 f() {
    return new HestiaDatabaseCallback(this);
  }

  @Override
  public final Set l() {
    // Always returns an empty set.
    return new LinkedHashSet<Object>();
  }

  @Override
  public final LinkedHashMap n() {
    LinkedHashMap map = new LinkedHashMap();
    // All three DAO classes map to the same bo0.e value.
    map.put(wd2.a(DeviceRepository.class), bo0.e);
    map.put(wd2.a(DiagnosticLogDao.class), bo0.e);
    map.put(wd2.a(PlanningStore.class), bo0.e);
    return map;
  }

  @Override
  public final DeviceRepository getDeviceDao() {
    // Every call reads the same holder created at construction.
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
