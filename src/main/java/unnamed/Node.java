package unnamed;

/** kotlinx.serialization's JsonElement. */
public class Node {
}
