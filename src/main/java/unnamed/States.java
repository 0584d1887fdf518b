package unnamed;

/** State factories. */
public final class States {
    private States() {
    }

    /** mutableStateOf(value). */
    public static ss1 mutableOf(Object value) {
        return ty0.J(value);
    }
}
