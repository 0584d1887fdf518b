/*
 * Holds autofill hints; a passed array is kept itself, not copied, so later changes to it show
 * through.
 */
package unnamed;

/** ContentType: a node's autofill hints. */
public final class Tags implements ListHolder {
    public static final Object Companion = new Object();
    public final String[] hints;

    public Tags(String... hints) {
        this.hints = hints;
    }
}
