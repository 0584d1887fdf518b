/*
 * Companion whose serializer() returns the static SysStatusSerializer.INSTANCE as SysStatus's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.SysStatusSerializer;

public final class SysStatus$Companion {

  public final KSerializer serializer() {
    return SysStatusSerializer.INSTANCE;
  }
}
