/*
 * A consumer whose accept always throws UnsupportedOperationException, whatever the value; its
 * constructor takes a kind, a changed set and a SnapshotHolder.
 */
package unnamed;

/** A kind-switched consumer (kind 28: hands each pending value found in the changed set to the holder). */
public final class SwitchedConsumer {
    public SwitchedConsumer(int kind, java.util.Set changed, SnapshotHolder holder) {
    }

    public void accept(Object value) {
        throw new UnsupportedOperationException("a library snapshot copy the app does not reach");
    }
}
