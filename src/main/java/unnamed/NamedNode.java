/*
 * Pairs a JSON name with the FormatConfig it was created under; neither can change later.
 */
package unnamed;

/** A JSON name with the configuration it was made under. */
public final class NamedNode {
    public final String name;
    public final FormatConfig config;

    public NamedNode(String name, FormatConfig config) {
        this.name = name;
        this.config = config;
    }
}
