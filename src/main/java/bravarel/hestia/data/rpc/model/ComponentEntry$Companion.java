/*
 * Companion whose serializer() returns the static ComponentEntrySerializer.INSTANCE as
 * ComponentEntry's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.ComponentEntrySerializer;
import unnamed.KSerializer;

public final class ComponentEntry$Companion {

  public final KSerializer serializer() {
    return ComponentEntrySerializer.INSTANCE;
  }
}
