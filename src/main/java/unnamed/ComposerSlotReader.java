/*
 * Lets the screens query the runtime slot reader. Composer.sync writes the current marker into
 * parent, and isNode asks the reader fetched by reflection.
 */
package unnamed;

import androidx.compose.runtime.SlotReader;

/** The composer's slot reader as the screens see it: parent = the parent group, mirrored by the composer. */
public final class ComposerSlotReader {
    public int parent;
    final Composer composer;

    ComposerSlotReader(Composer composer) {
        this.composer = composer;
    }

    /** SlotReader.isNode. */
    public boolean isNode(int group) {
        // The reader is looked up on every call, so the check uses whatever object the runtime
        // field holds now.
        return ((SlotReader) ComposerSlotWriter.slots(composer, "reader")).isNode(group);
    }
}
