/*
 * Companion whose serializer() returns the static ScheduleDeleteResultSerializer.INSTANCE as
 * ScheduleDeleteResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScheduleDeleteResultSerializer;

public final class ScheduleDeleteResult$Companion {

  public final KSerializer serializer() {
    return ScheduleDeleteResultSerializer.INSTANCE;
  }
}
