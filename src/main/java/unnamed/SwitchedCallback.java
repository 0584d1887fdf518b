/*
 * A no-argument callback whose invoke always throws UnsupportedOperationException; its constructor
 * takes a kind, a PopupHolder and a Context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A kind-switched callback (kind 12). */
public final class SwitchedCallback implements Function0 {
    public SwitchedCallback(int kind, PopupHolder holder, android.content.Context context) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("a library popup copy the app does not reach");
    }
}
