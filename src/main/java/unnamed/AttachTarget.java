package unnamed;

/** The target a holder attaches to. */
public interface AttachTarget {
}
