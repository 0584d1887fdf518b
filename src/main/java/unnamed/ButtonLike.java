package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2. */
public interface ButtonLike extends Function2<Object, Object, Object> {
}
