/*
 * Each create call returns a new Edge with its own fresh Path, so callers never share one.
 */
package unnamed;

/** Path(). */
public final class Edges {
    private Edges() {
    }

    public static Edge create() {
        return new Edge();
    }
}
