package app.config

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Fades the app bar in while a list scrolls from [startOffset] to [endOffset] px: the bar's
 * background goes from transparent to [colorTarget], the toolbar fades in, and [onSystemIconsChanged] gets the progress
 * from 0 to 1.
 */
class ToolbarFadeController(
    private val scope: CoroutineScope,
    private val startOffset: Int,
    private val endOffset: Int,
    private val colorTarget: Int,
    private val onSystemIconsChanged: (Float) -> Unit,
) {

    private var job: Job? = null

    fun bind(
        recyclerView: RecyclerView,
        appBar: View,
        toolbar: Toolbar,
        actionMenuItem: MenuItem? = null,
    ): ToolbarFadeController {
        cancel()
        job = callbackFlow {
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    trySend(recyclerView.computeVerticalScrollOffset())
                }
            }
            trySend(recyclerView.computeVerticalScrollOffset())
            recyclerView.addOnScrollListener(listener)
            awaitClose { recyclerView.removeOnScrollListener(listener) }
        }
            .map { offset -> progress(offset) }
            .distinctUntilChanged()
            .onEach { progress ->
                val alpha = (progress * 255).toInt()
                appBar.setBackgroundColor(ColorUtils.setAlphaComponent(colorTarget, alpha))
                toolbar.alpha = progress
                actionMenuItem?.icon?.alpha = alpha
                onSystemIconsChanged(progress)
            }
            .launchIn(scope)
        return this
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

    // Below the start the bar is clear, past the end it is solid.
    private fun progress(offset: Int): Float = when {
        endOffset <= startOffset -> if (offset >= endOffset) 1f else 0f
        else -> ((offset - startOffset).toFloat() / (endOffset - startOffset)).coerceIn(0f, 1f)
    }
}
