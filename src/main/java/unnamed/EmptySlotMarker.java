/*
 * EMPTY is created once at class load, so comparing slots against it by reference stays stable.
 */
package unnamed;

/** Composer.Empty as the screens compare it (UiComposer.rememberedSlot() returns it for an empty slot). */
public final class EmptySlotMarker {
    public static final Sentinel EMPTY = new Sentinel();
}
