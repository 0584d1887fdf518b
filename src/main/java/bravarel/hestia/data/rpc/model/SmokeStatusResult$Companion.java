/*
 * Companion whose serializer() returns the static SmokeStatusResultSerializer.INSTANCE as
 * SmokeStatusResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SmokeStatusResultSerializer;

public final class SmokeStatusResult$Companion {

  public final KSerializer serializer() {
    return SmokeStatusResultSerializer.INSTANCE;
  }
}
