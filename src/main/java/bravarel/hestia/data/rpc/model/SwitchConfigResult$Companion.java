/*
 * Companion whose serializer() returns the static SwitchConfigResultSerializer.INSTANCE as
 * SwitchConfigResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SwitchConfigResultSerializer;

public final class SwitchConfigResult$Companion {

  public final KSerializer serializer() {
    return SwitchConfigResultSerializer.INSTANCE;
  }
}
