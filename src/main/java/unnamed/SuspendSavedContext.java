package unnamed;

/** A value SuspendContinuation keeps across a suspension. */
public class SuspendSavedContext {
}
