/*
 * Companion whose serializer() returns the static DeviceBackupSerializer.INSTANCE as
 * DeviceBackup's KSerializer.
 */
package bravarel.hestia.data.backup;

import unnamed.DeviceBackupSerializer;
import unnamed.KSerializer;

public final class DeviceBackup$Companion {

  public final KSerializer serializer() {
    return DeviceBackupSerializer.INSTANCE;
  }
}
