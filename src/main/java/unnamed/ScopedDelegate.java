package unnamed;

/**
 * Returns exactly the host and scope given at construction.
 */
public final class ScopedDelegate extends em1 {
    public final t5 host;
    public final vp scope;

    public ScopedDelegate(final t5 host, final vp scope) {
        this.host = host;
        this.scope = scope;
    }

    @Override
    public final vp R() {
        return this.scope;
    }

    @Override
    public final h5 S() {
        return this.host;
    }
}
