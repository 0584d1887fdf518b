package unnamed;

/** Outlined helpers of Kotlin data classes' hashCode and toString. */
public final class Integers {
    private Integers() {
    }

    public static int hashStep(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String closeWith(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static int hashInt(int value, int hash, int factor) {
        return hashStep(value, hash, factor);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
