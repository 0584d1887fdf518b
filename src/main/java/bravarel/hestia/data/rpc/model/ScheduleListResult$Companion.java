/*
 * Companion whose serializer() returns the static ScheduleListResultSerializer.INSTANCE as
 * ScheduleListResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScheduleListResultSerializer;

public final class ScheduleListResult$Companion {

  public final KSerializer serializer() {
    return ScheduleListResultSerializer.INSTANCE;
  }
}
