package unnamed;

/** A settings composable's state restarted by SwitchedLambda kind 12. */
public interface PrefsHolder {
}
