/*
 * Companion whose serializer() returns the static DeviceInfoResultSerializer.INSTANCE as
 * DeviceInfoResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.DeviceInfoResultSerializer;
import unnamed.KSerializer;

public final class DeviceInfoResult$Companion {

  public final KSerializer serializer() {
    return DeviceInfoResultSerializer.INSTANCE;
  }
}
