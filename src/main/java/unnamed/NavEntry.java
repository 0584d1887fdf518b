package unnamed;

/** NavBackStackEntry (the owner the navigation locals get). */
public interface NavEntry {
}
