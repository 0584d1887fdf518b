package unnamed;

/** A field type only here (text field selection manager). */
public class TextSelectionManager {
}
