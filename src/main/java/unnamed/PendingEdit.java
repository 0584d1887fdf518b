package unnamed;

public interface PendingEdit {
    /**
     * Applies the pending edit and returns its result.
     */
    EditResult apply();

    void cancel();

    /**
     * Reports whether this pending edit can take over another request.
     */
    boolean canHandle(EditRequest other);

    boolean isReady();
}
