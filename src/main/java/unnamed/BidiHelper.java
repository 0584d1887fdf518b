/*
 * Subclasses map a text offset to its paragraph and give each paragraph's start offset and its
 * java.text.Bidi, for direction lookups one paragraph at a time.
 */
package unnamed;

import java.text.Bidi;

/** LayoutHelper: the layout's paragraphs and their Bidi. */
public abstract class BidiHelper {
    public Object layout;

    public abstract int paragraphForOffset(int offset, boolean upstream);

    public abstract int paragraphStart(int paragraph);

    public abstract Bidi bidiFor(int paragraph);
}
