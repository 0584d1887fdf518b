package unnamed;

/** Supertype of ResourceSource. */
public interface ResourceSourceBase {
}
