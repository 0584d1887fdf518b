package unnamed;

/** mutableStateOf under the files' name. */
public final class StateFactory {
    public static MutableValue create(Object value) {
        return ty0.J(value);
    }
}
