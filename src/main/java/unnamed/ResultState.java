package unnamed;

/** Base of Failure, the failed outcome of runCatching (kotlin.Result). */
public abstract class ResultState {
}
