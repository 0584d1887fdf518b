package unnamed;

/**
 * Empty subclass that behaves exactly as g5.
 */
public final class PlaceholderElement extends g5 {
}
