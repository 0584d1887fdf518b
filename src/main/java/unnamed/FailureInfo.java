package unnamed;

/** A failure shown in a popup. */
public interface FailureInfo {
}
