/*
 * Exposes a layout node's constructor and property setters, taken from UiNodeCompanion, as plain
 * function constants for code that emits nodes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node factory and setters under other names. */
public final class ComposeNodeSetters {
    private ComposeNodeSetters() {
    }

    /**
     * Wrapped in a lambda so UiNodeCompanion.Constructor is read at each call, not once when this
     * class loads.
     */
    public static final Function0 CONSTRUCTOR = () -> UiNodeCompanion.Constructor.invoke();
    /**
     * The setters below are read once, when this class initialises.
     */
    public static final Function2 SET_MEASURE_POLICY = UiNodeCompanion.SetMeasurePolicy;
    public static final Function2 SET_LOCALS = UiNodeCompanion.SetLocalMap;
    public static final Function2 SET_COMPOSITE_KEY_HASH = UiNodeCompanion.SetKeyHash;
    public static final Function2 SET_MODIFIER = UiNodeCompanion.SetModifier;
    public static final Function1 APPLY_ASSERTION = UiNodeCompanion.ApplyOnReuse;
}
