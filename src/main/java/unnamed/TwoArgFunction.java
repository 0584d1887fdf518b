package unnamed;

import kotlin.jvm.functions.Function2;

/** Function2 under another name (a Kotlin Lambda, as DelegatingSuspendLambda casts it). */
public interface TwoArgFunction extends Function2, LambdaBase {
}
