/*
 * Lets non-composable code call the Compose adapters by passing a Composer explicitly. Each method
 * forwards its arguments, in order, to the matching Adapted function in ComposeAdapters.kt and
 * appends a change mask of 0, so the callee treats every argument as uncertain and compares it
 * itself. Calls must still come from inside an active composition on that composer, in the same
 * order on every pass, as for any composable call.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Plain calls of the composable adapters (ComposeAdapters.kt) with an explicit composer, for Kotlin code that is not composable. */
public final class ComposableCalls {
    private ComposableCalls() {
    }

    /**
     * defaults follows the bit layout on AdaptedText: a set bit makes the library default replace
     * that argument. Two zero masks follow because the adapter's 14 parameters take two
     * change-mask ints at ten parameters each.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextDecoration decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int defaults, Composer composer) {
        ComposeAdaptersKt.AdaptedText(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines,
            minLines, style, defaults, composer, 0, 0);
    }

    /**
     * Only bit 3 of defaults (value 8) is read by the adapter: it replaces tint with the ambient
     * content colour, e.g. defaults 8 ignores tint; a null modifier becomes the empty Modifier.
     */
    public static void icon(ImageVector icon, String description, Modifier modifier, long tint, int defaults, Composer composer) {
        ComposeAdaptersKt.AdaptedIcon(icon, description, modifier, tint, defaults, composer, 0);
    }

    public static void image(ImageVector image, String description, Composer composer) {
        ComposeAdaptersKt.AdaptedImage(image, description, composer, 0);
    }

    /**
     * The adapter calls content with the composer current inside the surface and mask 0; color is
     * a packed colour long.
     */
    public static void surface(Modifier modifier, Shape shape, long color, Function2 content, Composer composer) {
        ComposeAdaptersKt.AdaptedSurface(modifier, shape, color, content, composer, 0);
    }

    public static void clickableSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, BorderStroke border,
            Function2 content, Composer composer) {
        ComposeAdaptersKt.AdaptedClickableSurface(onClick, modifier, enabled, shape, color, border, content, composer, 0);
    }

    /**
     * state must be a SheetState or this cast throws, and content must implement ComposeFunction3,
     * which the adapter casts when the sheet composes.
     */
    public static void sheet(Function0 onDismiss, Object state, Function3 content, Composer composer) {
        ComposeAdaptersKt.AdaptedSheet(onDismiss, (SheetState) state, content, composer, 0);
    }

    /**
     * The adapter remembers the state, so repeated calls at one position return the same object;
     * it skips the partially expanded state.
     */
    public static SheetState sheetState(Composer composer) {
        return ComposeAdaptersKt.AdaptedSheetState(composer, 0);
    }

    /**
     * strokeWidth is a dp count and color a packed colour long.
     */
    public static void progress(Modifier modifier, long color, float strokeWidth, Composer composer) {
        ComposeAdaptersKt.AdaptedProgress(modifier, color, strokeWidth, composer, 0);
    }

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer) {
        ComposeAdaptersKt.AdaptedCanvas(modifier, onDraw, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        ComposeAdaptersKt.AdaptedSpacer(modifier, composer, 0);
    }

    public static void divider(Composer composer) {
        ComposeAdaptersKt.AdaptedDivider(composer, 0);
    }

    /**
     * A null onChange reaches Checkbox as null, which leaves the checkbox non-interactive.
     */
    public static void checkbox(boolean checked, Function1 onChange, Modifier modifier, boolean enabled, Composer composer) {
        ComposeAdaptersKt.AdaptedCheckbox(checked, onChange, modifier, enabled, composer, 0);
    }

    /**
     * block runs as a suspending function in the effect's coroutine; a new key cancels the running
     * block and starts it again.
     */
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        ComposeAdaptersKt.AdaptedLaunchedEffect(key, block, composer, 0);
    }

    /**
     * effect must return a DisposableEffectResult; when key changes the previous result is
     * disposed before effect runs again.
     */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        ComposeAdaptersKt.AdaptedDisposableEffect(key, effect, composer, 0);
    }

    /**
     * The returned State always holds the value from the latest call, for long-lived callbacks to
     * read.
     */
    public static State updatedState(Object value, Composer composer) {
        return ComposeAdaptersKt.AdaptedUpdatedState(value, composer, 0);
    }

    /**
     * Keep the call at one position so the transition's state is remembered between passes; a new
     * target starts its animations.
     */
    public static Transition transition(Object target, String label, Composer composer) {
        return ComposeAdaptersKt.AdaptedTransition(target, label, composer, 0);
    }

    public static Object deferredAnimation(Transition transition, TwoWayConverter converter, String label, Composer composer) {
        return ComposeAdaptersKt.AdaptedDeferredAnimation(transition, converter, label, composer, 0);
    }

    /**
     * holder must be a SettingsHolder or the cast throws ClassCastException.
     */
    public static void settings(PrefsHolder holder, Composer composer) {
        SettingsScreenKt.SettingsBody((SettingsHolder) holder, composer, 0);
    }
}
