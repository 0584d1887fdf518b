/*
 * Reorders arguments into Compose's LaunchedEffect, which restarts block whenever key changes, and
 * passes 0 as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;

/** LaunchedEffect(key, block). */
public final class Effects {
    private Effects() {
    }

    public static void launched(ComposeFunction2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
