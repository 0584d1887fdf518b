package unnamed;

/** A kind-switched callback (kind 12). */
public final class SwitchedCallback implements NoArgFunction {
    public SwitchedCallback(int kind, PopupHolder holder, android.content.Context context) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("a library popup copy the app does not reach");
    }
}
