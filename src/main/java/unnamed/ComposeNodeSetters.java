package unnamed;

/** ComposeUiNode's node factory and setters under other names. */
public final class ComposeNodeSetters {
    private ComposeNodeSetters() {
    }

    public static final NodeFactory CONSTRUCTOR = () -> UiNodeCompanion.Constructor.invoke();
    public static final Key SET_MEASURE_POLICY = UiNodeCompanion.SetMeasurePolicy;
    public static final Key SET_LOCALS = UiNodeCompanion.SetLocalMap;
    public static final Key SET_COMPOSITE_KEY_HASH = UiNodeCompanion.SetKeyHash;
    public static final Key SET_MODIFIER = UiNodeCompanion.SetModifier;
    public static final NodeAction APPLY_ASSERTION = UiNodeCompanion.ApplyOnReuse;
}
