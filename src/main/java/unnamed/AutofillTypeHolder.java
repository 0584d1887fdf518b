/*
 * Carries one int autofill type code, fixed at construction.
 */
package unnamed;

/** ContentDataType: an autofill type (View.AUTOFILL_TYPE_*). */
public final class AutofillTypeHolder {
    public final int type;

    public AutofillTypeHolder(int type) {
        this.type = type;
    }
}
