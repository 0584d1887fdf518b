/*
 * Holds a JSON primitive as a Node, keeping the library object unchanged.
 */
package unnamed;

import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx.serialization's JsonPrimitive. */
public final class IntNode extends Node {
    public final JsonPrimitive real;

    public IntNode(JsonPrimitive real) {
        this.real = real;
    }
}
