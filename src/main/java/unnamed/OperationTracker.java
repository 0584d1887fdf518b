package unnamed;

/** A parameter type only (the change-list operations' remember manager). */
public interface OperationTracker {
}
