package unnamed;

/** An element ArrayFieldAccessor passes to ArrayFieldAccessorBase. */
public class AccessorElement {
}
