package unnamed;

/** A request PendingEdit.canHandle checks. */
public class EditRequest {
}
