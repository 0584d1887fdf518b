/*
 * Companion whose serializer() returns the static WebhookEntrySerializer.INSTANCE as
 * WebhookEntry's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.WebhookEntrySerializer;

public final class WebhookEntry$Companion {

  public final KSerializer serializer() {
    return WebhookEntrySerializer.INSTANCE;
  }
}
