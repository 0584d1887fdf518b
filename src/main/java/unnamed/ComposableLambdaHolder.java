/*
 * Wraps a composable block so each call runs in its own restart group, and records the recompose
 * scopes that ran it so that a new block can invalidate them. Each invoke opens the group through
 * start, which records the current scope in scope or scopes, then adds this block's change bits
 * with dirty and runs the block. When endRestartGroup returns a scope, it is handed a lambda that
 * calls invoke again. update swaps the block and, for tracked holders, invalidates and forgets
 * every recorded scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A composable lambda: the runtime's ComposableLambdaImpl with its fields open to the code that
 * reads them. Runs block in its own restart group with the composer wrapped, and has the scopes that
 * read it run again when the block changes. ComposableSlot and ComposableLambdaSlot are its other names.
 */
public class ComposableLambdaHolder implements Function2, Function3, Function4, ComposeFunction3 {
    /**
     * Group key for every restart group this holder opens.
     */
    public final int key;
    public final boolean tracked;
    /**
     * Must implement Function2, Function3 or Function4 to match the invoke arity used, or the cast
     * in invoke throws ClassCastException.
     */
    public Object block;
    /**
     * The most recent scope that ran this holder; further scopes that cannot replace it go to
     * scopes.
     */
    public RestartScope scope;
    public ArrayList scopes;

    public ComposableLambdaHolder(Object block, boolean tracked, int key) {
        this.block = block;
        this.tracked = tracked;
        this.key = key;
    }

    public final void update(Object block) {
        if (!Objects.equals(this.block, block)) {
            boolean hadBlock = this.block != null;
            this.block = block;
            // Replacing a null block invalidates nothing, since no scope can have run it;
            // untracked holders never invalidate.
            if (hadBlock && tracked) {
                if (scope != null) {
                    scope.invalidate();
                    scope = null;
                }
                if (scopes != null) {
                    for (Object each : scopes) {
                        ((RestartScope) each).invalidate();
                    }
                    // Cleared after invalidating, so each scope is invalidated once per change and
                    // is recorded again only if it runs again.
                    scopes.clear();
                }
            }
        }
    }

    private UiComposer start(Object c) {
        UiComposer composer = Composer.wrap(c).startRestartGroup(key);
        // Only tracked holders record scopes, and only when a recompose scope is active; otherwise
        // the group opens with no bookkeeping.
        if (tracked && composer.real.getRecomposeScope() != null) {
            RecomposeScopeImpl current = (RecomposeScopeImpl) composer.real.getRecomposeScope();
            composer.real.recordUsed(current);
            // The single slot is filled first; a recomposition from the same caller finds the same
            // scope or anchor there and overwrites it instead of adding to the list.
            if (replaceable(scope, current)) {
                scope = new RestartScope(current);
                return composer;
            }
            if (scopes == null) {
                scopes = new ArrayList();
            }
            // Scans for a replaceable entry before appending, so repeated runs from one caller do
            // not grow the list.
            for (int i = 0; i < scopes.size(); i++) {
                if (replaceable((RestartScope) scopes.get(i), current)) {
                    scopes.set(i, new RestartScope(current));
                    return composer;
                }
            }
            scopes.add(new RestartScope(current));
        }
        return composer;
    }

    private static boolean replaceable(RestartScope last, RecomposeScopeImpl other) {
        // Comparing anchors lets a new scope object at the same position replace the old one, and
        // invalid scopes are overwritten instead of being kept.
        return last == null || !last.real.getValid() || last.real == other || Objects.equals(last.real.getAnchor(), other.getAnchor());
    }

    /**
     * The changed bits of parameter slot: 0b10 when the block differs from the last run, else 0b01. The block, not this
     * holder, is compared: a block that is itself a composable lambda adds its own bits, and "same" beside its "different"
     * would read as same, so that a new block would be skipped.
     */
    private int dirty(UiComposer composer, Object changed, int slot) {
        // Slot s lands at bits 3s+1 and 3s+2, above bit 0; e.g. slot 0 adds 4 when the block
        // changed and 2 when not, slot 1 adds 32 or 16. composer.changed stores the block, so it
        // must be called once per run, inside the group.
        return (Integer) changed | (composer.real.changed(block) ? 2 : 1) << (slot * 3 + 1);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        UiComposer composer = start(c);
        // dirty runs before the block, so its stored comparison precedes the block's own slots in
        // the group.
        Object result = ((Function2) block).invoke(composer, dirty(composer, changed, 0));
        // A null result means no recompose scope was recorded for the group, so no restart lambda
        // is attached.
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            // The holder itself is the restart lambda, since as a Function2 it takes a composer
            // and a mask.
            restart.updateScope(this);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        UiComposer composer = start(c);
        Object result = ((Function3) block).invoke(p1, composer, dirty(composer, changed, 1));
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            // The restart ignores the mask it receives and reuses the first call's, adjusted by
            // updateChangedFlags, with bit 0 set to force the block to run; p1 is captured from
            // the first call.
            restart.updateScope((nc, x) -> invoke(p1, nc, RecomposeScopeImplKt.updateChangedFlags((Integer) changed) | 1));
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        UiComposer composer = start(c);
        Object result = ((Function4) block).invoke(p1, p2, composer, dirty(composer, changed, 2));
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            // Same as the one-argument restart, with both p1 and p2 captured from the first call.
            restart.updateScope((nc, x) -> invoke(p1, p2, nc, RecomposeScopeImplKt.updateChangedFlags((Integer) changed) | 1));
        }
        return result;
    }
}
