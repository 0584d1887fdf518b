package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/** A state initialiser (kind 17: a PullToRefreshState); create(value) is mutableStateOf. */
public final class StateFactory implements Function0 {
    public StateFactory(int kind) {
    }

    public static Object create(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("the PullToRefreshBox copy is not used; the device list uses the library's");
    }
}
