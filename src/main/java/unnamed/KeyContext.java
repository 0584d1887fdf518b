/*
 * Bundles what a key binding edits: text and selection are copied from a KeyState at construction
 * and stay reassignable, while buffer, layout and text state stay fixed.
 */
package unnamed;

/** The key binding's editing context: the field's text and selection, its buffer, layout and text state. */
public final class KeyContext {
    public Object selection;
    public AnnotatedText text;
    public final Object buffer;
    public final Object layout;
    public final TextState textState;

    public KeyContext(KeyState state, Object buffer, Object layout, TextState textState) {
        this.selection = state.selection;
        this.text = state.text;
        this.buffer = buffer;
        this.layout = layout;
        this.textState = textState;
    }
}
