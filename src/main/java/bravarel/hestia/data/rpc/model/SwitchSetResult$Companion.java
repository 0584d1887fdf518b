/*
 * Companion whose serializer() returns the static SwitchSetResultSerializer.INSTANCE as
 * SwitchSetResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SwitchSetResultSerializer;

public final class SwitchSetResult$Companion {

  public final KSerializer serializer() {
    return SwitchSetResultSerializer.INSTANCE;
  }
}
