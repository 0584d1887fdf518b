package unnamed;

/**
 * Empty placeholder element with no state or behaviour of its own.
 */
public final class PlaceholderElement {
}
