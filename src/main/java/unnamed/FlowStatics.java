package unnamed;

import java.util.Collections;
import java.util.List;

/** Library statics under the files' name: singletonList = listOf(value). */
public final class FlowStatics {
    private FlowStatics() {
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }
}
