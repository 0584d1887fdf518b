/*
 * Carries one ViewStructure reference, fixed at construction.
 */
package unnamed;

import android.view.ViewStructure;

/** A filled autofill ViewStructure. */
public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
