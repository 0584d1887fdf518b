/*
 * The same object as ComposerDefaults.empty; compare it by identity.
 */
package unnamed;

/** Composer.Empty under another name. */
public final class ComposerSentinels {
    public static final Object EMPTY = ComposerDefaults.empty;
}
