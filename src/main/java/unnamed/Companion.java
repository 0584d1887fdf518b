/*
 * One shared instance of an empty modifier, reached as Companion.INSTANCE.
 */
package unnamed;

/** Modifier.Companion under this name. */
public final class Companion extends Modifier.Empty {
    public static final unnamed.Companion INSTANCE = new unnamed.Companion();
}
