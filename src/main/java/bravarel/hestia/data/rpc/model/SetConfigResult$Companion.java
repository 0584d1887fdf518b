/*
 * Companion whose serializer() returns the static SetConfigResultSerializer.INSTANCE as
 * SetConfigResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SetConfigResultSerializer;

public final class SetConfigResult$Companion {

  public final KSerializer serializer() {
    return SetConfigResultSerializer.INSTANCE;
  }
}
