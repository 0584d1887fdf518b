/*
 * Holds a JSON array's elements as a raw list, kept exactly as given at construction.
 */
package unnamed;

import java.util.List;

/** kotlinx.serialization's JsonArray; content is its list. */
public final class ListNode extends Node {
    public final List content;

    public ListNode(List content) {
        this.content = content;
    }
}
