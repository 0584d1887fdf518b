/*
 * A unique object, equal only to itself, so it is compared by identity.
 */
package unnamed;

/** The marker Compose's source information compares with. */
public final class CompositionMarkers {
    private CompositionMarkers() {
    }

    public static final Object marker = new Object();
}
