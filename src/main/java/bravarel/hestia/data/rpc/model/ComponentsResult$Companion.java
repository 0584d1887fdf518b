/*
 * Companion whose serializer() returns the static ComponentsResultSerializer.INSTANCE as
 * ComponentsResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.ComponentsResultSerializer;
import unnamed.KSerializer;

public final class ComponentsResult$Companion {

  public final KSerializer serializer() {
    return ComponentsResultSerializer.INSTANCE;
  }
}
