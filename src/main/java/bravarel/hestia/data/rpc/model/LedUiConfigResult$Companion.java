/*
 * Companion whose serializer() returns the static LedUiConfigResultSerializer.INSTANCE as
 * LedUiConfigResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.LedUiConfigResultSerializer;

public final class LedUiConfigResult$Companion {

  public final KSerializer serializer() {
    return LedUiConfigResultSerializer.INSTANCE;
  }
}
