package unnamed;

/** The source ArrayFieldAccessor passes to ArrayFieldAccessorBase. */
public class AccessorSource {
}
