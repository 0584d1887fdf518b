package unnamed;

/** KClass. */
public interface ClassRef {
}
