package unnamed;

/** GeneratedComponentManager: a = generatedComponent. */
public interface zw0 {
    Object a();
}
