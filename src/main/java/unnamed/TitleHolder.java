/*
 * Holds one public, mutable title string, null until something assigns it.
 */
package unnamed;

/** A holder of a title. */
public class TitleHolder {
    public String title;
}
