/*
 * Checks that a FontHost has its font resolution state set, and returns the shared VoidResult when
 * it does. The two variant branches run the same test.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FontStateResolver implements Function0 {
    public final int variant;
    public final FontHost fontState;

    public FontStateResolver(FontHost fontState, int i) {
        this.variant = i;
        this.fontState = fontState;
    }

    @Override
    public final Object invoke() {
        VoidResult result = null;
        VoidResult unit = VoidResult.INSTANCE;
        FontHost host = this.fontState;
        switch (this.variant) {
            case 0:
                // A null fontResolution leads to Checks.fail with a message followed by
                // reportError, after which invoke returns null instead of the unit value.
                if (host.fontResolution != null) {
                    result = unit;
                } else {
                    Checks.fail("Font resolution state is not set.");
                    CoroutineErrors.reportError();
                }
                return result;
            default:
                if (host.fontResolution != null) {
                    result = unit;
                } else {
                    Checks.fail("Font resolution state is not set.");
                    CoroutineErrors.reportError();
                }
                return result;
        }
    }
}
