package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1. */
public interface wv0 extends Function1 {
}
