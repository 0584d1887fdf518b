/*
 * The backup's preferences part, holding one immutable enabled flag plus a shared companion
 * object.
 */
package unnamed;

import bravarel.hestia.data.backup.PreferencesBackup$Companion;

/** PreferencesBackup (BackupFile calls it Preferences): the preferences part of a backup. */
public final class Preferences {
    public static final PreferencesBackup$Companion Companion = new PreferencesBackup$Companion();
    public final boolean enabled;

    public Preferences() {
        // The no-argument form passes seen 0, so enabled always ends up false.
        this(0, false);
    }

    // Bit 0 of seen marks enabled as present.
    public Preferences(int seen, boolean enabled) {
        // Example: seen 2 has bit 0 clear, so enabled stays false whatever is passed, while seen 1
        // or 3 keeps the argument as given.
        this.enabled = (seen & 1) == 0 ? false : enabled;
    }
}
