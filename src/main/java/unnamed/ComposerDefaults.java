/*
 * The runtime's own empty marker, which rememberedValue returns for empty slots.
 */
package unnamed;

/** Composer.Empty, the marker of an empty remembered slot. */
public final class ComposerDefaults {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
