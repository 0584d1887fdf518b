/*
 * Companion whose serializer() returns the static RpcRequestSerializer.INSTANCE as RpcRequest's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.RpcRequestSerializer;

public final class RpcRequest$Companion {

  public final KSerializer serializer() {
    return RpcRequestSerializer.INSTANCE;
  }
}
