/*
 * Companion whose serializer() returns the static ShellyFullStatusSerializer.INSTANCE as
 * ShellyFullStatus's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ShellyFullStatusSerializer;

public final class ShellyFullStatus$Companion {

  public final KSerializer serializer() {
    return ShellyFullStatusSerializer.INSTANCE;
  }
}
