package unnamed;

/** A typography given to ImageDrawer.ProvideThemedContent. */
public interface TypographyHolder {
}
