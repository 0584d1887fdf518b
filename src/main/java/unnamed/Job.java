package unnamed;

/** A Job as the flow check walks it. */
public interface Job extends Type {
}
