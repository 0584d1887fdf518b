package unnamed;

/** The container a popup shows in. */
public interface PopupScope {
}
