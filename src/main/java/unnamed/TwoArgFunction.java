package unnamed;

import kotlin.jvm.functions.Function2;

/** Function2 under another name. */
public interface TwoArgFunction extends Function2 {
}
