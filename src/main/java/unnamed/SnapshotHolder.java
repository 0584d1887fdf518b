/*
 * The lock is fixed for each instance, while pendingValues and waiters start null and are public.
 */
package unnamed;

/** A snapshot observer's state (lock, pending values, waiters). */
public abstract class SnapshotHolder {
    public final Object lock = new Object();
    public IntObjectMap pendingValues;
    public MultiValue waiters;
}
