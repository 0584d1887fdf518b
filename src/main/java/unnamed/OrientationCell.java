/*
 * Implementations report the pull as a float, where values above 1 are past the threshold.
 */
package unnamed;

/** PullToRefreshState: how far it is pulled (1 = the threshold). */
public interface OrientationCell {
    float distanceFraction();
}
