/*
 * Companion whose serializer() returns the static RpcErrorBodySerializer.INSTANCE as
 * RpcErrorBody's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.RpcErrorBodySerializer;

public final class RpcErrorBody$Companion {

  public final KSerializer serializer() {
    return RpcErrorBodySerializer.INSTANCE;
  }
}
