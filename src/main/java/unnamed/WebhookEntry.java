/*
 * Describes one webhook: its id, cid, enabled flag, event, name and URL list. A missing number
 * becomes 0, a missing flag false, missing strings null and missing urls an empty list.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.WebhookEntry$Companion;
import java.util.Collections;
import java.util.List;

/** One hook of Webhook.List. */
public final class WebhookEntry {
    public static final WebhookEntry$Companion Companion = new WebhookEntry$Companion();
    public final int id;
    public final int cid;
    public final boolean enable;
    public final String event;
    public final String name;
    public final List<String> urls;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public WebhookEntry(int seen, int id, int cid, boolean enable, String event, String name, List<String> urls) {
        // Example: seen 33 (bits 0 and 5) keeps id and urls, and sets cid to 0, enable to false,
        // and event and name to null.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.cid = (seen & 2) == 0 ? 0 : cid;
        this.enable = (seen & 4) == 0 ? false : enable;
        this.event = (seen & 8) == 0 ? null : event;
        this.name = (seen & 16) == 0 ? null : name;
        // Collections.emptyList is immutable, so adding to urls throws when the field was missing.
        this.urls = (seen & 32) == 0 ? Collections.emptyList() : urls;
    }
}
