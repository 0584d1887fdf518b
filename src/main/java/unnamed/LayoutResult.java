package unnamed;

/** A TextLayoutResult. */
public interface LayoutResult {
}
