package unnamed;

public final class StateAssignment implements lv0 {

    public final int kind;

    public final Detector value;

    public final ss1 state;

    public StateAssignment(Detector record, ss1 state, int kind) {
        this.kind = kind;
        this.value = record;
        this.state = state;
    }

    /**
     * Always returns the shared unit wc3.a, so callers get no result value.
     */
    @Override
    public final Object a() {
        int kind = this.kind;
        wc3 unit = wc3.a;
        ss1 state = this.state;
        Detector value = this.value;
        // Both kinds store the record into state identically; kind does not change behaviour.
        switch (kind) {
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
