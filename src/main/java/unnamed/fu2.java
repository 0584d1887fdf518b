package unnamed;

import androidx.compose.runtime.SlotReader;

/** The composer's slot reader as the decompiled code sees it: i = the parent group, mirrored by the composer. */
public final class fu2 {
    public int i;
    final Composer composer;

    fu2(Composer composer) {
        this.composer = composer;
    }

    /** SlotReader.isNode. */
    public boolean l(int group) {
        return ((SlotReader) ju2.slots(composer, "reader")).isNode(group);
    }
}
