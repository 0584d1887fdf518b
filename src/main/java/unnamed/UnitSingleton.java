/*
 * Offers one shared instance through INSTANCE.
 */
package unnamed;

/** kotlin.Unit (Unit is a final object, so a singleton of its own). */
public final class UnitSingleton {
    public static final UnitSingleton INSTANCE = new UnitSingleton();
}
