/*
 * The marker rememberedSlot returns for an empty slot; compare by identity.
 */
package unnamed;

/** Composer.Empty as UiComposer.rememberedSlot() returns it. */
public final class ComposerConstants {
    private ComposerConstants() {
    }

    public static final Sentinel EMPTY = EmptySlotMarker.EMPTY;
}
