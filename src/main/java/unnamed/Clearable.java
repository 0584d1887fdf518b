package unnamed;

/** Another name of the restart scope. */
public class Clearable extends RestartScope {
    Clearable(Object real) {
        super(real);
    }
}
