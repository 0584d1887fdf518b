/*
 * Returns the host and scope given at construction, unchanged, from S() and R(); both fields are
 * final.
 */
package unnamed;

public final class ScopedDelegate extends ScopedDelegateBase {
    public final DelegateHost host;
    public final DelegateScope scope;

    public ScopedDelegate(final DelegateHost host, final DelegateScope scope) {
        this.host = host;
        this.scope = scope;
    }

    @Override
    public final DelegateScope R() {
        return this.scope;
    }

    @Override
    public final DelegateHost S() {
        return this.host;
    }
}
