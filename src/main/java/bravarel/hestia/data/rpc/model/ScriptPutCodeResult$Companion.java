/*
 * Companion whose serializer() returns the static ScriptPutCodeResultSerializer.INSTANCE as
 * ScriptPutCodeResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptPutCodeResultSerializer;

public final class ScriptPutCodeResult$Companion {

  public final KSerializer serializer() {
    return ScriptPutCodeResultSerializer.INSTANCE;
  }
}
