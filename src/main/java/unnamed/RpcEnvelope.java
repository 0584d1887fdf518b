/*
 * A decoded JSON-RPC reply holding its id and either a result or an error; serializer() hands out
 * RpcEnvelopeSerializer.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.RpcEnvelope$Companion;
import kotlinx.serialization.json.JsonElement;

/** JSON-RPC response: result or error. */
public final class RpcEnvelope {
    public static final RpcEnvelope$Companion Companion = new RpcEnvelope$Companion();
    public final int id;
    public final JsonElement result;
    public final RpcErrorBody error;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public RpcEnvelope(int seen, int id, JsonElement result, RpcErrorBody error) {
        // seen = 3 keeps id and result and leaves error null, while seen = 0 gives id 0 and both
        // others null.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.result = (seen & 2) == 0 ? null : result;
        this.error = (seen & 4) == 0 ? null : error;
    }

    public static kotlinx.serialization.KSerializer<RpcEnvelope> serializer() {
        return RpcEnvelopeSerializer.INSTANCE;
    }
}
