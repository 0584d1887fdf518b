package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Merged suspend blocks: the second child block CoroutineStep kind 0 launches (no caller in this tree; the block does
 * nothing), and kind 4, the add form saving the device with the channels chosen.
 */
public final class SuspendBlock implements aw0 {
    private final Object first;
    private final Object second;

    public SuspendBlock(m72 target, a43 source, y20 completion, int kind) {
        this.first = null;
        this.second = null;
    }

    public SuspendBlock(DeviceSetupViewModel viewModel, DeviceDraft draft, y20 completion, int kind) {
        this.first = viewModel;
        this.second = draft;
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return first == null ? wc3.a : ((DeviceSetupViewModel) first).addDevice(((DeviceDraft) second).channels, (Continuation) continuation);
    }
}
