package unnamed;

/** A value DelegatingContinuation keeps across a suspension. */
public class ChildDeferred {
}
