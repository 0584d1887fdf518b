/*
 * Companion whose serializer() returns the static FirmwareUpdateInfoSerializer.INSTANCE as
 * FirmwareUpdateInfo's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.FirmwareUpdateInfoSerializer;
import unnamed.KSerializer;

public final class FirmwareUpdateInfo$Companion {

  public final KSerializer serializer() {
    return FirmwareUpdateInfoSerializer.INSTANCE;
  }
}
