/*
 * Companion whose serializer() returns the static ScriptEntrySerializer.INSTANCE as ScriptEntry's
 * KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.ScriptEntrySerializer;

public final class ScriptEntry$Companion {

  public final KSerializer serializer() {
    return ScriptEntrySerializer.INSTANCE;
  }
}
