package unnamed;

/** The host type ScopedDelegate returns. */
public class h5 {
}
