/*
 * Companion whose serializer() returns the static WebhookListResultSerializer.INSTANCE as
 * WebhookListResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.WebhookListResultSerializer;

public final class WebhookListResult$Companion {

  public final KSerializer serializer() {
    return WebhookListResultSerializer.INSTANCE;
  }
}
