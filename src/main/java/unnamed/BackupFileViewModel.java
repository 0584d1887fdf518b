package unnamed;

/** The view model BackupFileDialogState holds. */
public class BackupFileViewModel {
}
