/*
 * Static forwarders that bridge Java callers to Room and to the modifier helpers in DpUnits,
 * ComposeHelpers, ModifierHelpers and FormUi. Results are wrapped in Modifier or UiModifier where
 * callers expect those types.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Static forwarders that the other files call by these names. */
public final class ExecutionUtils {
    private ExecutionUtils() {
    }

    /** DBUtil.dropFtsSyncTriggers. */
    public static void cleanUpAfterMigration(SQLiteConnection connection) {
        // Works on the connection it is given, which the method neither opens nor closes.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /** clip(RoundedCornerShape(radius.dp)). */
    public static Modifier roundedClip(androidx.compose.ui.Modifier modifier, float radius) {
        // radius is a dp count, so 8f clips to an 8 dp corner radius.
        return Modifier.of(DpUnits.roundedClip(modifier, radius));
    }

    /**
     * There are two materialize overloads. This one takes the app's Composer and returns its
     * Modifier, while the other takes Compose's Composer and returns a Compose Modifier; the
     * argument's static type picks which runs.
     */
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

    /** padding(all). */
    public static androidx.compose.ui.Modifier paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return FormUi.padding(modifier, all);
    }

    /** padding(paddingValues). */
    public static androidx.compose.ui.Modifier paddingContent(androidx.compose.ui.Modifier modifier, ColumnScope values) {
        return FormUi.padding(modifier, values);
    }

    /** padding(start, top, end, bottom); the mask's defaults are 0. */
    public static androidx.compose.ui.Modifier paddingSides(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // defaults is not read, and every side is padded exactly as passed, so a side meant to
        // stay unpadded must be given as 0.
        return FormUi.padding(modifier, start, top, end, bottom);
    }

    /** background(color, shape). */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        // color is a packed Color long, such as DpUnits.unspecifiedColor or the result of
        // errorColor.
        return FormUi.background(modifier, color, shape);
    }

    /** materializeModifier. */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierHelpers.materialize(composer, modifier);
    }
}
