/*
 * Shared property keys, one SemanticsKey per property, each named after its own field.
 * SemanticsKey keeps Object's identity equality, so a lookup matches only when it is given one of
 * these same instances. Building a second key with an equal name yields a different key. The class
 * cannot be instantiated, and the keys are created once, when it first loads.
 */
package unnamed;

/** SemanticsProperties' keys. */
public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static final SemanticsKey ContentDescription = new SemanticsKey("ContentDescription");
    public static final SemanticsKey ContentDataType = new SemanticsKey("ContentDataType");
    public static final SemanticsKey ContentType = new SemanticsKey("ContentType");
    public static final SemanticsKey FillableData = new SemanticsKey("FillableData");
    public static final SemanticsKey EditableText = new SemanticsKey("EditableText");
    public static final SemanticsKey Focused = new SemanticsKey("Focused");
    public static final SemanticsKey MaxTextLength = new SemanticsKey("MaxTextLength");
    public static final SemanticsKey Password = new SemanticsKey("Password");
    public static final SemanticsKey SensitiveData = new SemanticsKey("SensitiveData");
    public static final SemanticsKey Role = new SemanticsKey("Role");
    public static final SemanticsKey Selected = new SemanticsKey("Selected");
    public static final SemanticsKey ToggleableState = new SemanticsKey("ToggleableState");
    public static final SemanticsKey Disabled = new SemanticsKey("Disabled");
    public static final SemanticsKey Text = new SemanticsKey("Text");
}
