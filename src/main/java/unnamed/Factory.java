package unnamed;

import kotlin.jvm.functions.Function0;

/** A node factory (Function0). */
public interface Factory extends Function0 {
}
