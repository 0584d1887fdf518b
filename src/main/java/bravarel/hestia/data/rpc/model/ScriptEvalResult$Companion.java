/*
 * Companion whose serializer() returns the static ScriptEvalResultSerializer.INSTANCE as
 * ScriptEvalResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptEvalResultSerializer;

public final class ScriptEvalResult$Companion {

  public final KSerializer serializer() {
    return ScriptEvalResultSerializer.INSTANCE;
  }
}
