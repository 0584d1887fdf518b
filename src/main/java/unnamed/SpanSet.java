/*
 * Holds edit commands in the order they run, keeping the array passed in.
 */
package unnamed;

/** An edit command made of several commands applied in turn. */
public final class SpanSet implements SpanElement {
    public final SpanElement[] commands;

    public SpanSet(SpanElement[] commands) {
        this.commands = commands;
    }
}
