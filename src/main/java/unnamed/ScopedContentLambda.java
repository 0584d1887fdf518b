package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable content lambda with a scope receiver (Function3). */
public interface ScopedContentLambda extends Function3, LambdaBase {
}
