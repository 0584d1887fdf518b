package unnamed;

/** A DelegatableNode. */
public interface NodeHolder {
}
