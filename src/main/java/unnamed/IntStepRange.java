/*
 * Stores the bounds that Kotlin computes, where last is the final value actually reached; for
 * example, start 1, end 10 and step 4 give first 1 and last 9.
 */
package unnamed;

import kotlin.ranges.IntProgression;

/** Kotlin's IntProgression (first, last, step). */
public class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int start, int end, int step) {
        // A step of 0 makes fromClosedRange throw IllegalArgumentException.
        IntProgression real = IntProgression.Companion.fromClosedRange(start, end, step);
        this.first = real.getFirst();
        this.last = real.getLast();
        this.step = real.getStep();
    }
}
