package unnamed;

/** Kotlin's BaseContinuationImpl (a compiled suspend lambda). */
public interface ContinuationBase {
}
