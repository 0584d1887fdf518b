/*
 * Companion whose serializer() returns the static LedUiLedsSerializer.INSTANCE as LedUiLeds's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.LedUiLedsSerializer;

public final class LedUiLeds$Companion {

  public final KSerializer serializer() {
    return LedUiLedsSerializer.INSTANCE;
  }
}
