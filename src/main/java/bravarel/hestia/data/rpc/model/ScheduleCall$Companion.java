/*
 * Companion whose serializer() returns the static ScheduleCallSerializer.INSTANCE as
 * ScheduleCall's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScheduleCallSerializer;

public final class ScheduleCall$Companion {

  public final KSerializer serializer() {
    return ScheduleCallSerializer.INSTANCE;
  }
}
