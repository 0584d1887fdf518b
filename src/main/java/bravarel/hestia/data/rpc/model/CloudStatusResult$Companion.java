/*
 * Companion whose serializer() returns the static CloudStatusResultSerializer.INSTANCE as
 * CloudStatusResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.CloudStatusResultSerializer;
import unnamed.KSerializer;

public final class CloudStatusResult$Companion {

  public final KSerializer serializer() {
    return CloudStatusResultSerializer.INSTANCE;
  }
}
