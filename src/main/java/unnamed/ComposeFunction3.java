package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3. */
public interface ComposeFunction3 extends Function3 {
}
