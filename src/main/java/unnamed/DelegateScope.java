package unnamed;

/** The scope ScopedDelegate returns. */
public class DelegateScope {
}
