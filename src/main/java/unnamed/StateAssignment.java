/*
 * Deferred action that, when run, writes the stored Detector into the MutableStateAdapter.
 */
package unnamed;

public final class StateAssignment implements NoArgAction {

    public final int kind;

    public final Detector value;

    public final MutableStateAdapter state;

    /**
     * The record argument is kept as value; kind only selects the branch in a().
     */
    public StateAssignment(Detector record, MutableStateAdapter state, int kind) {
        this.kind = kind;
        this.value = record;
        this.state = state;
    }

    /**
     * Always returns the shared unit UnitSingleton.INSTANCE, so callers get no result value.
     */
    @Override
    public final Object a() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        MutableStateAdapter state = this.state;
        Detector value = this.value;
        // Both kinds perform the same write, so kind does not change behaviour.
        switch (this.kind) {
            case 0: {
                state.setValue(value);
                return unit;
            }
            default: {
                state.setValue(value);
                return unit;
            }
        }
    }
}
