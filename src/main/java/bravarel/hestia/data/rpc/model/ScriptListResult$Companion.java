/*
 * Companion whose serializer() returns the static ScriptListResultSerializer.INSTANCE as
 * ScriptListResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptListResultSerializer;

public final class ScriptListResult$Companion {

  public final KSerializer serializer() {
    return ScriptListResultSerializer.INSTANCE;
  }
}
