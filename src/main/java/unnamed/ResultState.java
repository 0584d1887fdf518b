package unnamed;

/** Base of Failure (WorkManager's Operation.State has a package-private constructor). */
public abstract class ResultState {
}
