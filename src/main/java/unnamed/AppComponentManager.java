/*
 * Builds the application's component from its factory on first request and returns that same
 * object afterwards, using double-checked locking.
 */
package unnamed;

/** ApplicationComponentManager: builds the application's component once, on first use. */
public final class AppComponentManager implements GeneratedComponentOwner {
    private final InstanceProvider factory;
    private volatile Object component;

    public AppComponentManager(InstanceProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object a() {
        // The first check runs without the lock. volatile makes a non-null component visible fully
        // built, so the lock is taken only until the first build.
        if (component == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have built the
                // component meanwhile.
                if (component == null) {
                    component = factory.get();
                }
            }
        }
        return component;
    }
}
