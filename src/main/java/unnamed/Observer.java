package unnamed;

/** A RememberObserver. */
public interface Observer {
}
