package unnamed;

/** Composer.Empty as sw0.P() returns it. */
public final class ComposerConstants {
    private ComposerConstants() {
    }

    public static final Sentinel EMPTY = rz.a;
}
