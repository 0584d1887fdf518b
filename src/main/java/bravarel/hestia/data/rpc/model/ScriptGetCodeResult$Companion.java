/*
 * Companion whose serializer() returns the static ScriptGetCodeResultSerializer.INSTANCE as
 * ScriptGetCodeResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptGetCodeResultSerializer;

public final class ScriptGetCodeResult$Companion {

  public final KSerializer serializer() {
    return ScriptGetCodeResultSerializer.INSTANCE;
  }
}
