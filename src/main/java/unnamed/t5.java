package unnamed;

/** The host ScopedDelegate holds. */
public class t5 extends h5 {
}
