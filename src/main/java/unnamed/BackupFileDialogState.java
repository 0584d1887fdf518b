/*
 * A dialog fragment holding a BackupFileViewModel and a boolean flag.
 */
package unnamed;

public final class BackupFileDialogState extends BaseDialogFragment
{
	public BackupFileViewModel binding;
	public boolean maxRecentSearches;
}
