package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1. */
public interface ComposeFunction extends Function1 {
}
