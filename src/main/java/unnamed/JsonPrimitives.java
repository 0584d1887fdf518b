/*
 * Unwraps an IntNode and returns its content as an Integer, or null when the library's
 * getIntOrNull finds no int.
 */
package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** kotlinx.serialization's JsonPrimitive accessors. */
public final class JsonPrimitives {
    private JsonPrimitives() {
    }

    public static Integer intOrNull(IntNode node) {
        return JsonElementKt.getIntOrNull(node.real);
    }
}
