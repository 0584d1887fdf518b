package unnamed;

import kotlin.jvm.functions.Function1;

/** A node action (Function1). */
public interface NodeAction extends Function1 {
}
