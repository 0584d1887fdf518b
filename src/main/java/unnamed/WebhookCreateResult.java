/*
 * Holds the id and revision returned when a webhook is created; a missing field reads as 0.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.WebhookCreateResult$Companion;

/** Result model of Webhook.Create. */
public final class WebhookCreateResult {
    public static final WebhookCreateResult$Companion Companion = new WebhookCreateResult$Companion();
    public final int id;
    public final int rev;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public WebhookCreateResult(int seen, int id, int rev) {
        // With seen 2, id becomes 0 and rev keeps its value; seen 3 keeps both.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.rev = (seen & 2) == 0 ? 0 : rev;
    }
}
