package unnamed;

/** Supertype of ResourceSource. */
public interface ur0 {
}
