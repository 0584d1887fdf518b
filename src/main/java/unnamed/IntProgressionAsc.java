/*
 * Passes start, end and step unchanged to IntStepRange.
 */
package unnamed;

/** Kotlin's IntRange. */
public final class IntProgressionAsc extends IntStepRange {
    public IntProgressionAsc(int start, int end, int step) {
        super(start, end, step);
    }
}
