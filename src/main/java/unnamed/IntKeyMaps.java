/*
 * One IntKeyMap, made when the class loads and shared by every user of instance.
 */
package unnamed;

/** The shared empty IntObjectMap. */
public final class IntKeyMaps {
    private IntKeyMaps() {
    }

    public static final IntKeyMap instance = new IntKeyMap();
}
