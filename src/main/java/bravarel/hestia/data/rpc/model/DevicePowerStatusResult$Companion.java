/*
 * Companion whose serializer() returns the static DevicePowerStatusResultSerializer.INSTANCE as
 * DevicePowerStatusResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.DevicePowerStatusResultSerializer;
import unnamed.KSerializer;

public final class DevicePowerStatusResult$Companion {

  public final KSerializer serializer() {
    return DevicePowerStatusResultSerializer.INSTANCE;
  }
}
