/*
 * A restart scope with clear, which is called once the scope is forgotten and releases real.
 */
package unnamed;

/** Another name of the restart scope. */
public class Clearable extends RestartScope {
    Clearable(Object real) {
        super(real);
    }

    /** RememberObserver.onForgotten of a scope leaving the slots: it no longer recomposes. */
    public void clear() {
        real.release();
    }
}
