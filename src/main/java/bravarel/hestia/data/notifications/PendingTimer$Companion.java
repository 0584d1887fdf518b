/*
 * Companion whose serializer() returns the static PendingTimerSerializer.INSTANCE as
 * PendingTimer's KSerializer.
 */
package bravarel.hestia.data.notifications;

import unnamed.KSerializer;
import unnamed.PendingTimerSerializer;

public final class PendingTimer$Companion {

  public final KSerializer serializer() {
    return PendingTimerSerializer.INSTANCE;
  }
}
