package unnamed;

/** WorkManager's Operation.State, whose constructor is package-private there. */
public abstract class ResultState {
}
