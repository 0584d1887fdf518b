package unnamed;

/** A list composable's state restarted by SwitchedLambda kind 14. */
public interface ListHolder {
}
