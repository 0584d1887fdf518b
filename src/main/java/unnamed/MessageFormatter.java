/*
 * appendWith changes the given builder, then returns all of its content, not just the appended
 * part.
 */
package unnamed;

/** String building helpers. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** sb + s + end. */
    public static String appendWith(StringBuilder sb, String s, char end) {
        return sb.append(s).append(end).toString();
    }
}
