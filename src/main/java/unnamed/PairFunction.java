package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2. */
public interface PairFunction extends Function2 {
}
