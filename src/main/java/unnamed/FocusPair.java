/*
 * Holds two final references. equals is not overridden, so two pairs with equal parts are still
 * unequal.
 */
package unnamed;

/** A pair of planning rules (Kotlin's Pair). */
public class FocusPair {
    public final Object first;
    public final Object second;

    public FocusPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
