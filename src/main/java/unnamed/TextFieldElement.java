package unnamed;

/**
 * Modifier element. g creates a node holding all seven values, and h updates an existing node and
 * invalidates only what changed.
 */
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
        // equals and hashCode use the same seven fields, so equal elements hash alike.
        return EqualityAndCoroutineHelpers.areEqual(this.text, other.text) && EqualityAndCoroutineHelpers.areEqual(this.selection, other.selection) && EqualityAndCoroutineHelpers.areEqual(this.style, other.style) && this.minLines == other.minLines && this.singleLine == other.singleLine && this.maxLines == other.maxLines && this.imeAction == other.imeAction;
    }

    @Override
    public final AttachTrackingNode g() {
        TextFieldNode node = new TextFieldNode();
        node.s = this.text;
        node.t = this.selection;
        node.u = this.style;
        node.v = this.minLines;
        node.w = this.singleLine;
        node.x = this.maxLines;
        node.y = this.imeAction;
        return node;
    }

    @Override
    public final void h(AttachTrackingNode tp) {
        TextFieldNode node = (TextFieldNode) tp;
        TextStyleWrapper previousSelection = node.t;
        boolean textChanged = false;
        boolean layoutChanged = true;
        TextStyleWrapper selection = this.selection;
        // When it is the same selection instance, drawChanged stays false without calling b.
        boolean drawChanged = selection != previousSelection && !selection.spanStyle.hasSameDrawAffectingAttributes(previousSelection.spanStyle);
        if (!EqualityAndCoroutineHelpers.areEqual(node.s, this.text)) {
            node.s = this.text;
            // A text change clears node.C so it is not reused with the new text.
            node.C = null;
            textChanged = true;
        }
        // The config starts out changed whenever c reports a differing selection.
        boolean configChanged = !node.t.hasSameLayoutAffectingAttributes(selection);
        node.t = selection;
        if (node.y != this.imeAction) {
            node.y = this.imeAction;
            configChanged = true;
        }
        if (node.x != this.maxLines) {
            node.x = this.maxLines;
            configChanged = true;
        }
        if (node.w != this.singleLine) {
            node.w = this.singleLine;
            configChanged = true;
        }
        if (!EqualityAndCoroutineHelpers.areEqual(node.u, this.style)) {
            node.u = this.style;
            configChanged = true;
        }
        // A minLines change leaves layoutChanged true by itself. Otherwise it follows
        // configChanged.
        if (node.v == this.minLines) {
            layoutChanged = configChanged;
        } else {
            node.v = this.minLines;
        }
        if (textChanged || layoutChanged) {
            TextNodeLayoutCache layoutCache = node.N0();
            layoutCache.a = node.s;
            layoutCache.b = node.t;
            layoutCache.c = node.u;
            layoutCache.d = node.v;
            layoutCache.e = node.w;
            layoutCache.f = node.x;
            layoutCache.g = node.y;
            // Each update shifts s left by two bits and appends 2. For example, 2 becomes 2 << 2 |
            // 2 = 10.
            layoutCache.s = layoutCache.s << 2 | 2L;
            layoutCache.c();
        }
        // Invalidation happens only while node.r is set. Otherwise the new values are only stored.
        if (node.r) {
            // && binds tighter, so this reads textChanged || (drawChanged && node.B != null).
            if (textChanged || drawChanged && node.B != null) {
                NodeInvalidation.invalidateSemantics(node);
            }
            if (textChanged || layoutChanged) {
                NodeInvalidation.invalidateMeasurement(node);
                EqualityAndCoroutineHelpers.invalidateDraw(node);
            }
            if (drawChanged) {
                EqualityAndCoroutineHelpers.invalidateDraw(node);
            }
        }
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        int selectionHash = SharedSteps.objectHashStep(this.selection, textHash, 31);
        int styleHash = (this.style.hashCode() + selectionHash) * 31;
        return ((SharedSteps.booleanHashStep(ComposeSteps.intHashStep(this.minLines, styleHash, 31), 31, this.singleLine) + this.maxLines) * 31 + this.imeAction) * 31;
    }
}
