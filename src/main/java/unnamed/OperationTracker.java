package unnamed;

/**
 * A parameter type only (the change-list operations' remember manager); the settings code names
 * WorkManager's Tracer so too (WorkTracer).
 */
public interface OperationTracker extends androidx.work.Tracer {
}
