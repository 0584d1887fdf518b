package unnamed;

/**
 * Subtype of ur0 that adds no members of its own.
 */
public interface ResourceSource extends ur0 {
}
