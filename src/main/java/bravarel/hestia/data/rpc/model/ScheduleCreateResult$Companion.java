/*
 * Companion whose serializer() returns the static ScheduleCreateResultSerializer.INSTANCE as
 * ScheduleCreateResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScheduleCreateResultSerializer;

public final class ScheduleCreateResult$Companion {

  public final KSerializer serializer() {
    return ScheduleCreateResultSerializer.INSTANCE;
  }
}
