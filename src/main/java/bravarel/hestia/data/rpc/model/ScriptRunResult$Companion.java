/*
 * Companion whose serializer() returns the static ScriptRunResultSerializer.INSTANCE as
 * ScriptRunResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptRunResultSerializer;

public final class ScriptRunResult$Companion {

  public final KSerializer serializer() {
    return ScriptRunResultSerializer.INSTANCE;
  }
}
