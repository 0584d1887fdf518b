package unnamed;

/** Kotlin's Lambda: the base of the generated lambda classes. */
public interface LambdaBase {
}
