/*
 * Declares the two getters R and S; subclasses supply both, and no state is kept here.
 */
package unnamed;

/** Supertype of ScopedDelegate: R gives the scope, S the host. */
public abstract class ScopedDelegateBase {
    public abstract DelegateScope R();

    public abstract DelegateHost S();
}
