/*
 * Declares collect, which takes a TypedContinuation, and onValue, which receives single values.
 */
package unnamed;

public interface EventSink {
    Object collect(TypedContinuation continuation);

    void onValue(Object value);
}
