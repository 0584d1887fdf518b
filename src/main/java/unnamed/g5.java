package unnamed;

/** Supertype of PlaceholderElement. */
public class g5 {
}
