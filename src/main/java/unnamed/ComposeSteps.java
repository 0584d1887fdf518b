/*
 * Shared steps for composable bodies; the two composer steps must run inside an active
 * composition, and each group they start is also ended.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A shared hashCode step (intHashStep); a string resource read in its own group (stringResourceInGroup); the composite key hash set then the node check (setCompositeKeyHash). */
public final class ComposeSteps {
    /** (value + hash) * factor. */
    public static int intHashStep(int value, int hash, int factor) {
        // e.g. value 3, hash 4, factor 31 gives 217; overflow wraps as int arithmetic.
        return (value + hash) * factor;
    }

    public static String stringResourceInGroup(UiComposer c, int key, int id, UiComposer same, boolean isNode) {
        // The replace group gives the resource read its own slot range, so branches that read or
        // skip it do not shift later slots.
        c.startReplaceGroup(key);
        String s = StringResourceHelpers.stringResource(id, c);
        c.end(isNode);
        return s;
    }

    public static void setCompositeKeyHash(int hash, UiComposer c, Function2 setHash, UiComposer same, Function1 check) {
        // Sets the hash on the node before the check runs on the same composer.
        UpdaterHelpers.set(setHash, c, hash);
        UpdaterHelpers.applyNodeCheck(c, check);
    }
}
