package unnamed;

/** An EditCommand. */
public interface SpanElement {
}
