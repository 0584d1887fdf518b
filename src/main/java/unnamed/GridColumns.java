package unnamed;

/** GridCells. */
public interface GridColumns {
}
