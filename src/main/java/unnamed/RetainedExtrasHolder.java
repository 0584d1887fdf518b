/*
 * Records whether creation extras were given and keeps a copy of them in b; with null extras, a is
 * false and b is null.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** SavedStateHandleHolder: a = made with extras (a ComponentActivity), b = the extras (CopiedCreationExtras). */
public final class RetainedExtrasHolder {
    public final boolean a;
    public Object b;

    public RetainedExtrasHolder(CreationExtras extras) {
        a = extras != null;
        b = extras == null ? null : new CopiedCreationExtras(extras);
    }
}
