/*
 * Companion whose serializer() returns the static ScheduleJobSerializer.INSTANCE as ScheduleJob's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScheduleJobSerializer;

public final class ScheduleJob$Companion {

  public final KSerializer serializer() {
    return ScheduleJobSerializer.INSTANCE;
  }
}
