/*
 * A change operation whose transform reads the int at position 0 of its arguments and hands it to
 * the writer's consume method, ignoring the applier, tracker and context.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class FirstValueTransform extends ChangeOperation {
    /**
     * Shared instance; transform keeps no per-object state, so one object can serve every call.
     */
    public static final FirstValueTransform INSTANCE = new FirstValueTransform(1, 0, 2);

    @Override
    public final void transform(OperationArgs transformerReceiver, Applier<Object> interceptedResponse, OperationWriter requestInterceptorReceiver, OperationTracker cachedResponseReceiver, OperationContext responseInterceptorOrigin) {
        requestInterceptorReceiver.consume(transformerReceiver.getInt(0));
    }

    public FirstValueTransform(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
