package unnamed;

/** A colour scheme given to ImageDrawer.ProvideThemedContent. */
public interface ColorSchemeHolder {
}
