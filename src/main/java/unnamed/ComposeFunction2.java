package unnamed;

/** Kotlin's Function2 (a ButtonLike, as SwitchedLambda kind 18 casts it). */
public interface ComposeFunction2 extends ButtonLike {
}
