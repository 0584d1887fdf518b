/*
 * Single-method callback that SuspendContinuation invokes with an argument and its continuation.
 */
package unnamed;

/** The suspend function that SuspendContinuation re-enters. */
public interface DataFlowProvider {
    Object a(Object arg, TypedContinuation continuation);
}
