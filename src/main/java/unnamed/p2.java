package unnamed;

/** Static forwarders under an obfuscated name. */
public final class p2 {
    private p2() {
    }

    /** rememberComposableLambda. */
    public static tx U(int key, Object block, Composer composer) {
        return Lambdas.composable(key, block, composer);
    }

    /** The cached Outlined.EventRepeat icon. */
    public static f31 A;
}
