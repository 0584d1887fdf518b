package unnamed;

/** Kotlin's throw helpers under the decompiled names; each always throws. */
public final class Failures {
    private Failures() {
    }

    public static void throwIllegalArgument(String message) {
        Checks.fail(message);
    }
}
