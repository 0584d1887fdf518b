/*
 * An outgoing JSON-RPC request made of an id, a method name and a params element, encoded through
 * RpcRequestSerializer.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.RpcRequest$Companion;
import kotlinx.serialization.json.JsonElement;

/** JSON-RPC request. */
public final class RpcRequest {
    public static final RpcRequest$Companion Companion = new RpcRequest$Companion();
    public final int id;
    public final String method;
    public final JsonElement params;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public RpcRequest(int seen, int id, String method, JsonElement params) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.method = (seen & 2) == 0 ? null : method;
        this.params = (seen & 4) == 0 ? null : params;
    }

    /**
     * 7 sets bits 0, 1 and 2, so every field keeps its argument; this is the constructor for
     * building a request in code.
     */
    public RpcRequest(int id, String method, JsonElement params) {
        this(7, id, method, params);
    }

    // RpcCall.kt calls serializer() on the class itself.
    public static kotlinx.serialization.KSerializer<RpcRequest> serializer() {
        return RpcRequestSerializer.INSTANCE;
    }
}
