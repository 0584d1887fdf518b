/*
 * Subclasses supply copy and mergeChild; props and the two merge flags are public mutable fields
 * that readers access directly.
 */
package unnamed;

/** A SemanticsConfiguration as the copies read it: props, merge flags, copy and mergeChild. */
public abstract class SemanticsConfig {
    public IntObjectMap props;
    public boolean isMergingDescendants;
    public boolean isClearing;

    public abstract SemanticsConfig copy();

    public abstract void mergeChild(SemanticsConfig child);
}
