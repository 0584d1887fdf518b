/*
 * Checked exception carrying a parse failure message, so callers must declare or catch it.
 */
package unnamed;

/** InvalidProtocolBufferException. */
public final class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
