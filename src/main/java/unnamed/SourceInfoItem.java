package unnamed;

/** An item of Compose source information. */
public final class SourceInfoItem {
}
