/*
 * Companion whose serializer() returns the static CheckForUpdateResultSerializer.INSTANCE as
 * CheckForUpdateResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.CheckForUpdateResultSerializer;
import unnamed.KSerializer;

public final class CheckForUpdateResult$Companion {

  public final KSerializer serializer() {
    return CheckForUpdateResultSerializer.INSTANCE;
  }
}
