/*
 * Companion whose serializer() returns the static SwitchCountsSerializer.INSTANCE as
 * SwitchCounts's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SwitchCountsSerializer;

public final class SwitchCounts$Companion {

  public final KSerializer serializer() {
    return SwitchCountsSerializer.INSTANCE;
  }
}
