package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** SavedStateHandleHolder: a = made with extras (a ComponentActivity), b = the extras (jr1). */
public final class sz {
    public final boolean a;
    public Object b;

    public sz(CreationExtras extras) {
        a = extras != null;
        b = extras == null ? null : new jr1(extras);
    }
}
