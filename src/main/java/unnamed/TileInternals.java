/*
 * Gives Kotlin code in TileUiUtils access to library members it cannot name, through one-line
 * static forwards to Result, coroutine thread-context, Room, semantics, layout, theme and
 * animation internals. Each method does nothing beyond the call it forwards and the casts its
 * argument types need, so a wrong runtime type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.room.TriggerBasedInvalidationTracker;
import java.lang.reflect.Field;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Library members that Kotlin code may not name (internal to their modules), reached for the copies in TileUiUtils. */
public final class TileInternals {
    private TileInternals() {
    }

    /**
     * Rethrows the Throwable held by a failed Result in raw form, and returns quietly for any
     * other value.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Wraps e as a failed Result in raw form. resumeRaw(c, failure(e)) resumes c with e thrown,
     * while resumeRaw(c, v) with a plain v resumes it normally.
     */
    public static Object failure(Throwable e) {
        return ResultKt.createFailure(e);
    }

    /** Continuation.resumeWith with a Result in its raw (unboxed) form. */
    @SuppressWarnings("unchecked")
    public static void resumeRaw(Continuation c, Object result) {
        c.resumeWith(result);
    }

    /**
     * Looks only at fields declared on the object's own runtime class, not inherited ones. A
     * missing name turns NoSuchFieldException into an IllegalStateException that carries it as the
     * cause.
     */
    public static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * tracker must be a TriggerBasedInvalidationTracker; names and ids are passed on unchanged,
     * with the last argument fixed to true.
     */
    public static Flow tableFlow(Object tracker, String[] names, int[] ids) {
        return ((TriggerBasedInvalidationTracker) tracker).createFlow$room_runtime_release(names, ids, true);
    }

    public static SemanticsNode semanticsNode(Modifier.Node outer, boolean merging, Object layoutNode, SemanticsConfiguration config) {
        return new SemanticsNode(outer, merging, (LayoutNode) layoutNode, config);
    }

    public static SemanticsConfiguration unmergedConfig(SemanticsNode node) {
        return node.getUnmergedConfig$ui_release();
    }

    public static Modifier.Node outerNode(SemanticsNode node) {
        return node.getOuterSemanticsNode$ui_release();
    }

    public static Object layoutNode(SemanticsNode node) {
        return node.getLayoutNode$ui_release();
    }

    public static Object noThreadElements() {
        return ThreadContextKt.NO_THREAD_ELEMENTS;
    }

    /**
     * Calls come in pairs: the value this returns is the old state, which must later go to
     * restoreThreadContext with the same context, usually from a finally block.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue);
    }

    /**
     * Returns the UndispatchedCoroutine found along the continuation's frames, or null.
     * clearThreadContext needs a non-null completion, since null throws NullPointerException
     * there.
     */
    public static Object undispatchedCompletion(Continuation c, CoroutineContext context, Object oldValue) {
        return CoroutineContextKt.updateUndispatchedCompletion(c, context, oldValue);
    }

    public static boolean clearThreadContext(Object completion) {
        return ((UndispatchedCoroutine) completion).clearThreadContext();
    }

    /**
     * Builds a fresh modifier that holds only the row weight. Compose requires a weight above zero
     * and throws IllegalArgumentException otherwise; fill true makes the child take its whole
     * share.
     */
    public static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /**
     * Expands composed modifiers within the given composer's current composition.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagate) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagate);
    }

    public static ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    public static ProvidableCompositionLocal<androidx.compose.material3.Typography> typography() {
        return TypographyKt.getLocalTypography();
    }

    /**
     * Only changeSize, fade and scale reach SpecData, here and in exitData; slide and the rest of
     * TransitionData are left out.
     */
    public static SpecData enterData(EnterTransition e) {
        TransitionData d = e.getData$animation();
        return new SpecData(d.getChangeSize(), d.getFade(), d.getScale());
    }

    public static SpecData exitData(ExitTransition e) {
        TransitionData d = e.getData$animation();
        return new SpecData(d.getChangeSize(), d.getFade(), d.getScale());
    }

    /**
     * Builds a child transition driven by state under parent. addTransition and removeTransition
     * register it with the parent and take it off again, each returning whether the parent's set
     * changed.
     */
    @SuppressWarnings("unchecked")
    public static Transition childTransition(MutableTransitionState state, Transition parent, String label) {
        return new Transition(state, parent, label);
    }

    @SuppressWarnings("unchecked")
    public static void updateTarget(Transition t, Object target) {
        t.updateTarget$animation_core(target);
    }

    public static void setSeeking(Transition t, boolean seeking) {
        t.setSeeking$animation_core(seeking);
    }

    /**
     * Looks an enum constant up by name, and shapeToken does the same. An unknown name throws
     * IllegalArgumentException and a null one NullPointerException.
     */
    public static Object colorToken(String name) {
        return ColorSchemeKeyTokens.valueOf(name);
    }

    public static Object shapeToken(String name) {
        return ShapeKeyTokens.valueOf(name);
    }

    public static boolean addTransition(Transition parent, Transition child) {
        return parent.addTransition$animation_core(child);
    }

    public static boolean removeTransition(Transition parent, Transition child) {
        return parent.removeTransition$animation_core(child);
    }

    /** The changed flags of a restart: updateChangedFlags(changed | 1). */
    public static int restartFlags(int changed) {
        // With changed = 6 the runtime receives 7; the low bit is always set.
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }

    /**
     * Seeks to play time zero, which shows the start of the change from initial to target;
     * seek(false, true) holds the transition at false's values.
     */
    @SuppressWarnings("unchecked")
    public static void seek(Transition t, Object initial, Object target) {
        t.seek(initial, target, 0L);
    }
}
