package unnamed;

/** A composable slot restarted by SwitchedLambda kind 5. */
public interface Toolbar {
}
