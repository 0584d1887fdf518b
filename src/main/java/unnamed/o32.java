package unnamed;

/** The suspend function that SuspendCallContinuation re-enters. */
public interface o32 {
    Object d(Object arg1, Object arg2, y20 continuation);
}
