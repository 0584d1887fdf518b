/*
 * Exposes one Function0 that builds a fresh node through NodeOps.create each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode's constructor as the form's node factory. */
final class FormNodes {
    static final Function0 constructor = () -> NodeOps.create.invoke();
}
