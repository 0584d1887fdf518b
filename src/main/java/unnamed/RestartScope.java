/*
 * Wraps the runtime's recompose scope so restart blocks written against this program's composer
 * type can be registered. updateScope stores the block in block and calls register, which installs
 * one lambda on the real scope. That lambda reads the fields at each restart, prefers updateBlock
 * over block, and passes the composer through Composer.wrap. Invalidation is forwarded to the real
 * scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart scope of the runtime (Clearable is its other name). The screens' code sets
 * its restart block on one of the fields block / d / updateBlock; the runtime gets a block that reads
 * it and hands it the composer wrapped.
 */
public class RestartScope implements ScopeUpdateScope, RecomposeScope {
    public final RecomposeScopeImpl real;
    public Function2 block;
    public Function2 updateBlock;
    /** The owner the copied lambda code invalidates through. */
    public final RestartScope owner = this;

    RestartScope(Object real) {
        this.real = (RecomposeScopeImpl) real;
    }

    /** Gives the runtime a block that runs the one set here, with the composer wrapped. */
    final RestartScope register() {
        real.updateScope((composer, changed) -> {
            // The fields are read at restart time rather than at registration, so a later
            // assignment to updateBlock takes effect without registering again. With neither field
            // set, the restart does nothing.
            Function2 restart = updateBlock != null ? updateBlock : block;
            if (restart != null) {
                restart.invoke(Composer.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    @Override
    public void updateScope(Function2 restart) {
        block = restart;
        register();
    }

    @Override
    public void invalidate() {
        real.invalidate();
    }

    public Object invalidate(RestartScope scope, Object instance) {
        scope.invalidate();
        return null;
    }
}
