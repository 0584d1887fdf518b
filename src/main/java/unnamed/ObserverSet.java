/*
 * Pairs a MultiValue of observers with a raw list that always starts empty; subclasses decide how
 * each Disposable is handled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The remember observers a slot-removal callback registers. */
public abstract class ObserverSet {
    public MultiValue observers;
    public final List observerList = new ArrayList();

    public abstract void onDisposable(Disposable disposable);
}
