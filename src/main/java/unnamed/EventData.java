package unnamed;

/** An event. */
public interface EventData {
}
