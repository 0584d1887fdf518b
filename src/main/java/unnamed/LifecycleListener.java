/*
 * Maps the RememberObserver callbacks onto onStart, onStop and onDestroy through default methods,
 * so an implementer writes only those three and receives every runtime call through them.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

/** The runtime's RememberObserver under other member names: start = remembered, stop = forgotten, destroy = abandoned. */
public interface LifecycleListener extends RememberObserver {
    void onStart();

    void onStop();

    void onDestroy();

    @Override
    default void onRemembered() {
        onStart();
    }

    @Override
    default void onForgotten() {
        onStop();
    }

    @Override
    default void onAbandoned() {
        onDestroy();
    }
}
