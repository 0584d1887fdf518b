package unnamed;

/** A typography given to ImageDrawer.ProvideThemedContent. */
public interface ThemeHolder2 {
}
