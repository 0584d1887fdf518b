/*
 * Takes the refresh flag, callback, state and threshold but keeps none of them, so it acts exactly
 * as the empty modifier.
 */
package unnamed;

/** Stands for Modifier.pullToRefresh(isRefreshing, onRefresh, state, threshold); the PullToRefreshBox copy is not used, so it adds nothing. */
public final class DialogModifier extends Modifier.Empty {
    public DialogModifier(boolean refreshing, kotlin.jvm.functions.Function0 onRefresh, DialogState state, float threshold) {
    }
}
