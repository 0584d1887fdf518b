package unnamed;

/** Supertype of ScopedDelegate: R gives the scope, S the host. */
public abstract class em1 {
    public abstract vp R();

    public abstract h5 S();
}
