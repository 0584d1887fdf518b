package unnamed;

/** The source ArrayFieldAccessor passes to f52. */
public class pa3 {
}
