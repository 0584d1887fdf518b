package unnamed;

import kotlin.jvm.functions.Function2;

/** A node setter (Function2). */
public interface Key extends Function2 {
}
