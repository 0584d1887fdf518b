package unnamed;

import androidx.compose.runtime.SlotReader;

/** The composer's slot reader as the screens see it: i = the parent group, mirrored by the composer. */
public final class ComposerSlotReader {
    public int i;
    final Composer composer;

    ComposerSlotReader(Composer composer) {
        this.composer = composer;
    }

    /** SlotReader.isNode. */
    public boolean l(int group) {
        return ((SlotReader) ComposerSlotWriter.slots(composer, "reader")).isNode(group);
    }
}
