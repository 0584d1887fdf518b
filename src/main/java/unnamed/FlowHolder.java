package unnamed;

/** SafeCollector (collectContext). */
public abstract class FlowHolder {
    public Context collectContext;

    /** A coroutine context read by key. */
    public interface Context {
        Type get(Key key);
    }
}
