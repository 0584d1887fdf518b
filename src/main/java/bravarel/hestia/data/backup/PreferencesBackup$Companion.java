/*
 * Companion whose serializer() returns the static PreferencesBackupSerializer.INSTANCE as
 * PreferencesBackup's KSerializer.
 */
package bravarel.hestia.data.backup;

import unnamed.KSerializer;
import unnamed.PreferencesBackupSerializer;

public final class PreferencesBackup$Companion {

  public final KSerializer serializer() {
    return PreferencesBackupSerializer.INSTANCE;
  }
}
