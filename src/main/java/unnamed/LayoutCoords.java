package unnamed;

/** A parameter type only (layout coordinates). */
public interface LayoutCoords {
}
