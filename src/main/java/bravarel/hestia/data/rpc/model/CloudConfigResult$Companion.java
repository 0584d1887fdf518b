/*
 * Companion whose serializer() returns the static CloudConfigResultSerializer.INSTANCE as
 * CloudConfigResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.CloudConfigResultSerializer;
import unnamed.KSerializer;

public final class CloudConfigResult$Companion {

  public final KSerializer serializer() {
    return CloudConfigResultSerializer.INSTANCE;
  }
}
