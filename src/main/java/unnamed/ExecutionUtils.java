package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Static forwarders that the decompiled code calls by these names. */
public final class ExecutionUtils {
    private ExecutionUtils() {
    }

    /** DBUtil.dropFtsSyncTriggers. */
    public static void cleanUpAfterMigration(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /** clip(RoundedCornerShape(radius.dp)). */
    public static Modifier roundedClip(androidx.compose.ui.Modifier modifier, float radius) {
        return Modifier.of(DpUnits.roundedClip(modifier, radius));
    }

    public static Modifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposeHelpers.materialize(composer, modifier);
    }

    /** padding(horizontal, vertical). */
    public static UiModifier padded(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return ModifierHelpers.padded(modifier, horizontal, vertical);
    }

    /** materializeModifier. */
    public static UiModifier resolveModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return UiModifier.of(ModifierHelpers.materialize(composer, modifier));
    }
}
