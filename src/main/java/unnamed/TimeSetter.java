/*
 * Turns a one-argument call into a call to a two-argument user callback by pairing the incoming
 * value with a fixed captured int.
 */
package unnamed;

/** The hour:minute wheel's setter: kind 0 reports (new, captured), kind 1 (captured, new). */
public final class TimeSetter implements ComposeFunction {
    public final int captured;
    public final int kind;
    public final ComposeFunction2 user;

    public TimeSetter(int captured, int kind, ComposeFunction2 user) {
        this.captured = captured;
        this.kind = kind;
        this.user = user;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 0 takes the second branch, so captured goes first for it.
        return kind == 0 ? user.invoke(value, captured) : user.invoke(captured, value);
    }
}
