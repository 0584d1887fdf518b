/*
 * Shared action keys, each a SemanticsKey named after its action; SemanticsKey keeps reference
 * equality, so code must use these instances rather than new keys with equal names.
 */
package unnamed;

/** SemanticsActions' keys. */
public final class SemanticsActions {
    private SemanticsActions() {
    }

    public static final SemanticsKey GetTextLayoutResult = new SemanticsKey("GetTextLayoutResult");
    public static final SemanticsKey OnClick = new SemanticsKey("OnClick");
    public static final SemanticsKey OnLongClick = new SemanticsKey("OnLongClick");
    public static final SemanticsKey RequestFocus = new SemanticsKey("RequestFocus");
    public static final SemanticsKey SetText = new SemanticsKey("SetText");
}
