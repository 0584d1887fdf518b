/*
 * Companion whose serializer() returns the static SwitchStatusResultSerializer.INSTANCE as
 * SwitchStatusResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SwitchStatusResultSerializer;

public final class SwitchStatusResult$Companion {

  public final KSerializer serializer() {
    return SwitchStatusResultSerializer.INSTANCE;
  }
}
