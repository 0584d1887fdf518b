package unnamed;

/** A Compose Modifier. */
public interface ViewModifier extends Modifier {
}
