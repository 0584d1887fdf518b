package unnamed;

/** The settings of the composable DelegatingSuspendLambda kind 1 restarts. */
public interface LaunchConfig {
}
