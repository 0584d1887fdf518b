/*
 * Carries a text field node's settings as a value of final fields: equals and hashCode cover all
 * seven, g() creates a TextFieldNode from them, and h() copies them into an existing node. h()
 * tracks separately whether text, layout or drawing changed. It refreshes the node's layout cache
 * only when text or layout did, and runs only the matching invalidations, all of them skipped
 * while node.r is false.
 */
package unnamed;

public final class TextFieldElement extends ModifierElementBase {
    public final String text;
    public final TextStyleWrapper selection;
    public final TextFontResolver style;
    public final int minLines;
    public final boolean singleLine;
    public final int maxLines;
    public final int imeAction;

    public TextFieldElement(String text, TextStyleWrapper selection, TextFontResolver style, int minLines, boolean singleLine, int maxLines, int imeAction) {
        this.text = text;
        this.selection = selection;
        this.style = style;
        this.minLines = minLines;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldElement)) {
            return false;
        }
        TextFieldElement other = (TextFieldElement) obj;
        return EqualityAndCoroutineHelpers.areEqual(this.text, other.text) && EqualityAndCoroutineHelpers.areEqual(this.selection, other.selection) && EqualityAndCoroutineHelpers.areEqual(this.style, other.style) && this.minLines == other.minLines && this.singleLine == other.singleLine && this.maxLines == other.maxLines && this.imeAction == other.imeAction;
    }

    @Override
    public final AttachTrackingNode g() {
        TextFieldNode node = new TextFieldNode();
        node.text = this.text;
        // selection goes into node.style and style into node.fontResolver; h() and the layout
        // cache keep that same mapping.
        node.style = this.selection;
        node.fontResolver = this.style;
        node.minLines = this.minLines;
        node.singleLine = this.singleLine;
        node.maxLines = this.maxLines;
        node.imeAction = this.imeAction;
        return node;
    }

    @Override
    public final void h(AttachTrackingNode tp) {
        TextFieldNode node = (TextFieldNode) tp;
        TextStyleWrapper previousSelection = node.style;
        boolean textChanged = false;
        // layoutChanged stays true when minLines changed; otherwise it takes configChanged, so a
        // minLines change alone is enough to refresh the layout cache.
        boolean layoutChanged = true;
        TextStyleWrapper selection = this.selection;
        // Computed before node.style is overwritten. It holds only for a different wrapper object
        // whose span style differs in a draw-affecting attribute.
        boolean drawChanged = selection != previousSelection && !selection.spanStyle.hasSameDrawAffectingAttributes(previousSelection.spanStyle);
        if (!EqualityAndCoroutineHelpers.areEqual(node.text, this.text)) {
            node.text = this.text;
            node.C = null;
            textChanged = true;
        }
        // The config starts out changed whenever hasSameLayoutAffectingAttributes reports a differing selection.
        boolean configChanged = !node.style.hasSameLayoutAffectingAttributes(selection);
        node.style = selection;
        if (node.imeAction != this.imeAction) {
            node.imeAction = this.imeAction;
            configChanged = true;
        }
        if (node.maxLines != this.maxLines) {
            node.maxLines = this.maxLines;
            configChanged = true;
        }
        if (node.singleLine != this.singleLine) {
            node.singleLine = this.singleLine;
            configChanged = true;
        }
        if (!EqualityAndCoroutineHelpers.areEqual(node.fontResolver, this.style)) {
            node.fontResolver = this.style;
            configChanged = true;
        }
        if (node.minLines == this.minLines) {
            layoutChanged = configChanged;
        } else {
            node.minLines = this.minLines;
        }
        // The cache gets all seven values at once, copied from the node after the updates above,
        // and is then marked dirty.
        if (textChanged || layoutChanged) {
            TextNodeLayoutCache layoutCache = node.layoutCache();
            layoutCache.text = node.text;
            layoutCache.style = node.style;
            layoutCache.fontResolver = node.fontResolver;
            layoutCache.minLines = node.minLines;
            layoutCache.singleLine = node.singleLine;
            layoutCache.maxLines = node.maxLines;
            layoutCache.imeAction = node.imeAction;
            layoutCache.s = layoutCache.s << 2 | 2L;
            layoutCache.markDirty();
        }
        if (node.r) {
            // && binds tighter than ||, so semantics are invalidated on any text change, but on a
            // draw change only while node.B is not null.
            if (textChanged || drawChanged && node.B != null) {
                NodeInvalidation.invalidateSemantics(node);
            }
            if (textChanged || layoutChanged) {
                NodeInvalidation.invalidateMeasurement(node);
                // When drawing and layout both changed, invalidateDraw runs twice, once here and
                // once below.
                EqualityAndCoroutineHelpers.invalidateDraw(node);
            }
            if (drawChanged) {
                EqualityAndCoroutineHelpers.invalidateDraw(node);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are chained with multiplier 31 in the order equals compares them, and the final
        // value is multiplied by 31 once more.
        int textHash = this.text.hashCode() * 31;
        int selectionHash = SharedSteps.objectHashStep(this.selection, textHash, 31);
        int styleHash = (this.style.hashCode() + selectionHash) * 31;
        return ((SharedSteps.booleanHashStep(ComposeSteps.intHashStep(this.minLines, styleHash, 31), 31, this.singleLine) + this.maxLines) * 31 + this.imeAction) * 31;
    }
}
