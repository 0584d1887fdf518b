package unnamed;

/** A parameter type only (change-list remember manager). */
public interface ObserverSet {
}
