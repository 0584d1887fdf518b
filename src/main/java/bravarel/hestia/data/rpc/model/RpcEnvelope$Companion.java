/*
 * Companion whose serializer() returns the static RpcEnvelopeSerializer.INSTANCE as RpcEnvelope's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.RpcEnvelopeSerializer;

public final class RpcEnvelope$Companion {

  public final KSerializer serializer() {
    return RpcEnvelopeSerializer.INSTANCE;
  }
}
