/*
 * One suspend entry point taking two values and a continuation.
 */
package unnamed;

/** The suspend function that SuspendCallContinuation re-enters. */
public interface SuspendCallTarget {
    Object d(Object arg1, Object arg2, TypedContinuation continuation);
}
