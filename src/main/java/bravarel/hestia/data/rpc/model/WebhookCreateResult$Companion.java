/*
 * Companion whose serializer() returns the static WebhookCreateResultSerializer.INSTANCE as
 * WebhookCreateResult's KSerializer.
 */
package bravarel.hestia.data.rpc.model;

import unnamed.KSerializer;
import unnamed.WebhookCreateResultSerializer;

public final class WebhookCreateResult$Companion {

  public final KSerializer serializer() {
    return WebhookCreateResultSerializer.INSTANCE;
  }
}
