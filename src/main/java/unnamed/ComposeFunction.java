/*
 * Bridges l to invoke by default, so implementers can override invoke alone.
 */
package unnamed;

/** Function1 under another name (a Function1Adapter; implementers override invoke or l). */
public interface ComposeFunction extends Function1Adapter {
    @Override
    default Object l(Object p1) {
        return invoke(p1);
    }
}
