/*
 * Shares one instance through INSTANCE as a result that carries no data.
 */
package unnamed;

/** kotlin.Unit under another name (a singleton of its own: Unit is final). */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
