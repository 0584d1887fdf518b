package unnamed;

/** kotlinx.serialization's JsonConfiguration. */
public final class FormatConfig {
}
