package unnamed;

import kotlin.jvm.functions.Function1;

/** The onCheckedChange of the Checkbox DelegatingSuspendLambda kind 1 restarts (CoroutineUtils.launch). */
public interface ScopedContentLambda extends Function1, LambdaBase {
}
