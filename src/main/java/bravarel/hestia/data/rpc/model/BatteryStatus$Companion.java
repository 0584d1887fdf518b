/*
 * Companion whose serializer() returns the static BatteryStatusSerializer.INSTANCE as
 * BatteryStatus's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.BatteryStatusSerializer;
import unnamed.KSerializer;

public final class BatteryStatus$Companion {

  public final KSerializer serializer() {
    return BatteryStatusSerializer.INSTANCE;
  }
}
