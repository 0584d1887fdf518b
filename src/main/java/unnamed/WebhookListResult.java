/*
 * Holds the webhook list and its revision; missing hooks become an immutable empty list and a
 * missing rev becomes 0.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.WebhookListResult$Companion;
import java.util.Collections;
import java.util.List;

/** Result model of Webhook.List. */
public final class WebhookListResult {
    public static final WebhookListResult$Companion Companion = new WebhookListResult$Companion();
    public final List<WebhookEntry> hooks;
    public final int rev;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public WebhookListResult(int seen, List<WebhookEntry> hooks, int rev) {
        // Example: seen 1 keeps the passed hooks and sets rev to 0, even when a nonzero rev was
        // passed.
        this.hooks = (seen & 1) == 0 ? Collections.emptyList() : hooks;
        this.rev = (seen & 2) == 0 ? 0 : rev;
    }
}
