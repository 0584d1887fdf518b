package unnamed;

/** An element ArrayFieldAccessor passes to f52. */
public class qa3 {
}
