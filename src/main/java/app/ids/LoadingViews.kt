package app.ids

import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Swaps the progress view and the content while loading; a pull-to-refresh content stops its own
 * spinner, since the progress view stands for it.
 */
fun setLoading(loading: Boolean, progressView: View, contentView: View) {
    progressView.isVisible = loading
    contentView.isVisible = !loading
    (contentView as? SwipeRefreshLayout)?.isRefreshing = false
}
