/*
 * animateFloatAsState takes a target, spec and composer but throws UnsupportedOperationException
 * on every call.
 */
package unnamed;

import androidx.compose.runtime.State;

/** animateFloatAsState. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static State animateFloatAsState(float target, Object spec, Composer composer) {
        throw new UnsupportedOperationException("the refresh indicator copy is not used; PullToRefreshBox draws its own");
    }
}
