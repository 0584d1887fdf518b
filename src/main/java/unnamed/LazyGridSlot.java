/*
 * arrange fills outPositions with one position for each entry of sizes within totalSize, following
 * direction.
 */
package unnamed;

/** Arrangement.Horizontal of a grid (spacing in dp). */
public interface LazyGridSlot {
    float getSpacing();

    void arrange(Density density, int totalSize, int[] sizes, androidx.compose.ui.unit.LayoutDirection direction, int[] outPositions);
}
