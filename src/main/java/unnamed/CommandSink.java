/*
 * Single-method sink for edit commands passed as SpanElement values, such as CollectorEntry.
 */
package unnamed;

/** The consumer of edit commands. */
public interface CommandSink {
    void accept(SpanElement command);
}
