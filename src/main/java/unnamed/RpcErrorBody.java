/*
 * The error part of a JSON-RPC reply: a numeric code and a message.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.RpcErrorBody$Companion;

/** JSON-RPC error. */
public final class RpcErrorBody {
    public static final RpcErrorBody$Companion Companion = new RpcErrorBody$Companion();
    public final int code;
    public final String message;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public RpcErrorBody(int seen, int code, String message) {
        // seen = 2 gives code 0 and keeps the message, while seen = 1 keeps the code and leaves
        // message null.
        this.code = (seen & 1) == 0 ? 0 : code;
        this.message = (seen & 2) == 0 ? null : message;
    }
}
