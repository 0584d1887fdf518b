/*
 * Saver is an implicitly static interface constant fixed at null, so readers must handle null.
 */
package unnamed;

/** PullToRefreshState as PullToRefreshBox keeps it. */
public interface DialogState extends OrientationCell {
    Object Saver = null;
}
