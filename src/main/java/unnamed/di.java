package unnamed;

/** ApplicationComponentManager: builds the application's component once, on first use. */
public final class di implements zw0 {
    private final fb2 factory;
    private volatile Object component;

    public di(fb2 factory) {
        this.factory = factory;
    }

    @Override
    public Object a() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = factory.get();
                }
            }
        }
        return component;
    }
}
