/*
 * Its single shared INSTANCE takes all behavior from Modifier.Empty and adds nothing.
 */
package unnamed;

/** Modifier.Companion under this name. */
public final class SemanticsBuilder extends Modifier.Empty {
    public static final SemanticsBuilder INSTANCE = new SemanticsBuilder();
}
