/*
 * Companion whose serializer() returns the static ScriptCreateResultSerializer.INSTANCE as
 * ScriptCreateResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptCreateResultSerializer;

public final class ScriptCreateResult$Companion {

  public final KSerializer serializer() {
    return ScriptCreateResultSerializer.INSTANCE;
  }
}
