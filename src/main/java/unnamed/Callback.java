package unnamed;

/** A parameter type only here (ImageDrawer makes it a restart block). */
public class Callback {
}
