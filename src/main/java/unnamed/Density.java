/*
 * Single-method interface converting a dp value to a whole pixel count.
 */
package unnamed;

/** Density (roundToPx of a dp value). */
public interface Density {
    int roundToPx(float dp);
}
