package unnamed;

/** A field type only (text field selection manager). */
public interface Toolbar {
}
