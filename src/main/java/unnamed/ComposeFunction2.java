package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2<Object, Object, Object> (as SwitchedLambda kind 18 casts it). */
public interface ComposeFunction2 extends Function2<Object, Object, Object> {
}
