package unnamed;

/** kotlin.Unit under another name (Unit is a final object, so a singleton of its own). */
public final class UnitSingleton {
    public static final UnitSingleton a = new UnitSingleton();
}
