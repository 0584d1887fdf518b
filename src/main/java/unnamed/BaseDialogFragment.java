package unnamed;

/** Supertype of BackupFileDialogState. */
public class BaseDialogFragment {
}
