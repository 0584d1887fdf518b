package unnamed;

/** A node factory (Function0). */
public interface NodeFactory extends Factory {
}
