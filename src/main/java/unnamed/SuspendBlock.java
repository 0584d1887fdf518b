package unnamed;

import kotlin.coroutines.Continuation;

/** A merged suspend block; kind 4: the add form saves the device with the channels chosen. */
public final class SuspendBlock implements aw0 {
    private final Object first;
    private final Object second;

    public SuspendBlock(DeviceSetupViewModel viewModel, DeviceDraft draft, y20 completion, int kind) {
        this.first = viewModel;
        this.second = draft;
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return ((DeviceSetupViewModel) first).addDevice(((DeviceDraft) second).channels, (Continuation) continuation);
    }
}
