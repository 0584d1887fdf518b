/*
 * Lets the screens query the runtime slot writer, whose parent Composer.sync sets to the negated
 * marker. slots, shared with ComposerSlotReader, fetches the runtime composer's private reader or
 * writer field by reflection.
 */
package unnamed;

import androidx.compose.runtime.SlotWriter;
import java.lang.reflect.Field;

/** The composer's slot writer as the screens see it: parent = the parent group, mirrored by the composer. */
public final class ComposerSlotWriter {
    public int parent;
    final Composer composer;

    ComposerSlotWriter(Composer composer) {
        this.composer = composer;
    }

    /** SlotWriter.isNode. */
    public boolean isNode(int group) {
        return ((SlotWriter) slots(composer, "writer")).isNode(group);
    }

    /** The runtime composer's private reader or writer. */
    static Object slots(Composer composer, String name) {
        try {
            // getDeclaredField sees only fields declared in the runtime object's exact class, not
            // inherited ones. A missing field or denied access becomes an IllegalStateException
            // that wraps the cause.
            Field field = composer.real.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(composer.real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
