/*
 * Each method returns a segment boundary found by scanning forward or backward from offset.
 */
package unnamed;

/** A segment finder (characters, words...). */
public interface LineBreaker {
    int nextStart(int offset);

    int nextEnd(int offset);

    int previousStart(int offset);

    int previousEnd(int offset);
}
