/*
 * Drives a composable body written as direct composer calls and checks that it composes, then
 * recomposes on its own when the state it reads changes. The root content lambda counts its runs
 * in rootRuns. body sets a restart block on the scope returned by endRestartGroup, so after the
 * state change only body runs again. The remembered slot keeps the value from the first
 * composition, and the displayed text shows this.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposerAdapterTest {
    private int rootRuns;

    /** A body of explicit composer calls, by their short names, and a restart block. */
    static void body(MutableStateAdapter name, UiComposer composer, int changed) {
        composer.startRestartGroup(-1140079046);
        // With changed 0, dirty is 2 when name is the same instance and 4 when it differs. The
        // restart block passes changed 1, which gives 3 or 5.
        int dirty = changed | (composer.changedInstance(name) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object slot = composer.rememberedSlot();
            // The slot is empty only in the first composition. The state created then holds new,
            // because inserting is true, and it is stored so that later passes reuse it.
            if (slot == EmptySlotMarker.EMPTY) {
                slot = StateAndIndexHelpers.mutableStateOf(composer.inserting ? "new" : "?");
                composer.updateRememberedValue(slot);
            }
            String first = (String) ((MutableStateAdapter) slot).getValue();
            // The label joins the current name, the remembered value and the inserting flag, so
            // one string shows all three.
            ScreenTexts.Label(name.getValue() + " " + first + " " + (composer.inserting ? "inserting" : "updating"), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // The updateBlock reruns body alone with changed 1, which is how recomposition reaches
            // body without running the root lambda.
            scope.updateBlock = (Function2) (c, ignored) -> {
                body(name, (UiComposer) c, 1);
                return Unit.INSTANCE;
            };
        }
    }

    @Test
    public void aBodyOfExplicitComposerCallsComposesAndRecomposesAlone() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        MutableStateAdapter name = StateAndIndexHelpers.mutableStateOf("one");
        view.setContent(new ComposableLambdaSlot((Function2) (c, changed) -> {
            rootRuns++;
            body(name, (UiComposer) c, 0);
            return Unit.INSTANCE;
        }, true, 1));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // First pass: the name is one, the slot is fresh and the composer is inserting.
        assertEquals(List.of("one new inserting"), ScreenTexts.of(view));

        name.setValue("two");
        shadowOf(Looper.getMainLooper()).idle();
        // After setValue, the text keeps new from the slot and reports updating. rootRuns staying
        // at 1 shows that the root lambda did not run again.
        assertEquals(List.of("two new updating"), ScreenTexts.of(view));
        assertEquals(1, rootRuns);
    }
}
