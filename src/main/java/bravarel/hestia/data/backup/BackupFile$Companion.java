/*
 * Companion whose serializer() returns the static BackupFileSerializer.INSTANCE as BackupFile's
 * KSerializer.
 */
package bravarel.hestia.data.backup;

import unnamed.BackupFileSerializer;
import unnamed.KSerializer;

public final class BackupFile$Companion {

  public final KSerializer serializer() {
    return BackupFileSerializer.INSTANCE;
  }
}
