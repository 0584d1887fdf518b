package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2. */
public interface TwoArgFunction extends Function2, LambdaBase {
}
