/*
 * Exposes an owner's default extras, returned untyped as Object.
 */
package unnamed;

/** HasDefaultViewModelProviderFactory. */
public interface HasDefaultState {
    Object defaultExtras();
}
