package unnamed;

/**
 * Subtype of ResourceSourceBase that adds no members of its own.
 */
public interface ResourceSource extends ResourceSourceBase {
}
