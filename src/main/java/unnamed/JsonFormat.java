/*
 * Holds one FormatConfig, fixed at construction because the field is final.
 */
package unnamed;

/** kotlinx.serialization's Json (config is its configuration). */
public final class JsonFormat {
    public final FormatConfig config;

    public JsonFormat(FormatConfig config) {
        this.config = config;
    }
}
