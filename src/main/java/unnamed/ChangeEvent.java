package unnamed;

/** A change event. */
public interface ChangeEvent {
}
