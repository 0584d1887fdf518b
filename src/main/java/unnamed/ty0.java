package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Static forwarders under an obfuscated name. */
public final class ty0 {
    private ty0() {
    }

    /** mutableStateOf(value). */
    public static ss1 J(Object value) {
        return new ss1(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
