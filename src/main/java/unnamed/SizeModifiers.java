package unnamed;

/** Modifier.height in dp. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier height(androidx.compose.ui.Modifier modifier, float value) {
        return Sizes.height(modifier, value);
    }
}
