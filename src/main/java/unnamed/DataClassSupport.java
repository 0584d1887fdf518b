/*
 * Static helpers that data-class models call to build toString text and hashCode values. Each mix
 * method is one hash step, (hash + field hash) * factor, so a caller threads the running hash
 * through one call per field; for example mixLong(5, 0, 31) gives (0 + 5) * 31 = 155.
 */
package unnamed;

/**
 * The helpers of Kotlin data classes' toString and hashCode that the models call.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static void appendPairs(StringBuilder sb, String name1, Object value1, String name2, Object value2) {
        sb.append(name1).append(value1).append(name2).append(value2);
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashString(int hash, int factor, String value) {
        return mixString(hash, factor, value);
    }

    public static void appendFields(StringBuilder sb, String value1, String name2, String value2, String name3) {
        appendPairs(sb, value1, name2, value2, name3);
    }
}
