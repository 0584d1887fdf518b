package unnamed;

/** Composer.Empty as the decompiled code compares it (UiComposer.P() returns it for an empty slot). */
public final class EmptySlotMarker {
    public static final Sentinel EMPTY = new Sentinel();
}
