/*
 * Holds ready-made hint sets; Password carries the single platform password autofill hint.
 */
package unnamed;

import android.view.View;

/** ContentType's predefined values. */
public final class TagDefaults {
    private TagDefaults() {
    }

    public static final Tags Password = new Tags(View.AUTOFILL_HINT_PASSWORD);
}
