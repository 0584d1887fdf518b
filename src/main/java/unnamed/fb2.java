package unnamed;

/** Provider. */
public interface fb2 {
    Object get();
}
