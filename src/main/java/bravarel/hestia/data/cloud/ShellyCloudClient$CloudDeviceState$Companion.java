/*
 * Companion whose serializer() returns the static CloudDeviceStateSerializer.INSTANCE as the cloud
 * device state's KSerializer.
 */
package bravarel.hestia.data.cloud;

import unnamed.CloudDeviceStateSerializer;
import unnamed.KSerializer;

public final class ShellyCloudClient$CloudDeviceState$Companion {

  public final KSerializer serializer() {
    return CloudDeviceStateSerializer.INSTANCE;
  }
}
