/*
 * Companion whose serializer() returns the static TemperatureStatusResultSerializer.INSTANCE as
 * TemperatureStatusResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.TemperatureStatusResultSerializer;

public final class TemperatureStatusResult$Companion {

  public final KSerializer serializer() {
    return TemperatureStatusResultSerializer.INSTANCE;
  }
}
