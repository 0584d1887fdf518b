/*
 * measure takes constraints packed into one long and returns its result as an untyped Object.
 */
package unnamed;

/** A Measurable (packed constraints). */
public interface MeasurableItem {
    Object measure(long constraints);
}
