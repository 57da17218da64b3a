package ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows a load: by the pull-to-refresh spinner when the user pulled, else by [progress]. Both
 * stop when loading ends.
 */
fun Fragment.updateRefreshing(isLoading: Boolean, progress: View, refreshLayout: SwipeRefreshLayout) {
    progress.isVisible = isLoading && !refreshLayout.isRefreshing
    if (!isLoading) refreshLayout.isRefreshing = false
}
