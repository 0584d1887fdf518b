/*
 * Holds the constraints-changed action string as a public constant; the private constructor
 * prevents instances.
 */
package unnamed;

/** WorkManager CommandHandler.ACTION_CONSTRAINTS_CHANGED (package-private there). */
public final class ProxyConstants {
    public static final String ACTION = "ACTION_CONSTRAINTS_CHANGED";

    private ProxyConstants() {
    }
}
