/*
 * Holds the platform AutofillValue of a node for the autofill code.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** FillableData: the autofill value of a node. */
public final class TextValue {
    public final AutofillValue value;

    public TextValue(AutofillValue value) {
        this.value = value;
    }
}
