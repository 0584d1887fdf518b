package unnamed;

/** Composer.Empty as the decompiled code compares it (sw0.P() returns it for an empty slot). */
public final class rz {
    public static final lj a = new lj();
}
