/*
 * The context walk in InjectingViewModelFactory.of stops at the first context that implements
 * this.
 */
package unnamed;

/** GeneratedComponentManager: a = generatedComponent. */
public interface GeneratedComponentOwner {
    Object a();
}
