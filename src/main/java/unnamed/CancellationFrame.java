/*
 * Continuation frame for TileUiUtils.awaitCancellation. On each resume it saves the result, sets
 * the top bit of label to mark the resumed call, calls back into awaitCancellation and reports
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The frame of TileUiUtils.awaitCancellation. */
public final class CancellationFrame extends ResumableImpl {
    public CancellationFrame(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        TileUiUtils.awaitCancellation(this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
