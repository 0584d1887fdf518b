/*
 * Companion whose serializer() returns the static LedNightModeSerializer.INSTANCE as
 * LedNightMode's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.LedNightModeSerializer;

public final class LedNightMode$Companion {

  public final KSerializer serializer() {
    return LedNightModeSerializer.INSTANCE;
  }
}
