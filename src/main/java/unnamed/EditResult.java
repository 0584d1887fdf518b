package unnamed;

/** What PendingEdit.apply returns. */
public class EditResult {
}
