/*
 * A static final float with a constant initializer, so Java callers inline 80f at compile time.
 */
package unnamed;

/** PullToRefreshDefaults (threshold in dp). */
public final class DialogDefaults {
    private DialogDefaults() {
    }

    public static final float padding = 80f;
}
