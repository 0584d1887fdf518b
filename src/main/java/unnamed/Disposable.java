package unnamed;

/** A ComposeNodeLifecycleCallback. */
public interface Disposable {
}
