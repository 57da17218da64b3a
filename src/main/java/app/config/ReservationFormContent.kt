/*
 * Fades an app bar in as a RecyclerView scrolls. bind listens to each emission of b_2.c(recycler)
 * and reads the current vertical scroll offset. It turns that offset into a progress from 0 to 1
 * between startOffset and endOffset. onAppearanceProgress then applies this progress to the app
 * bar background, the toolbar title colour and the tint of the navigation and menu icons, and
 * passes it to the optional callback. The collecting job is held in animationJob, and cancel stops
 * it.
 */
package app.config

import M1.a_2
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.fadeBackground
import app.ui.fadeColor
import app.util.attachJob
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oB.b_2
import paging.JobHolder

class ReservationFormContent(
    private val scope: CoroutineScope,
    val startOffset: Int,
    val endOffset: Int,
    private val colorTarget: Int,
    private val onProgress: ((Float) -> Unit)?
) {
    /**
     * Used to divide in bind; with startOffset 100 and endOffset 300 it is 200.
     */
    private val range = endOffset - startOffset
    private val animationJob = JobHolder()

    private fun onAppearanceProgress(appBar: AppBarLayout, toolbar: Toolbar, value: Float, vararg items: MenuItem) {
        fadeBackground(appBar, colorTarget, value)
        // Below .99 the title colour is faded; above that it is set to plain black.
        toolbar.setTitleTextColor(if (value < .99f) fadeColor(Color.BLACK, value) else Color.BLACK)
        val color = a_2.d(-1, Color.BLACK, value)
        // A single SRC_ATOP filter tints the navigation icon and all menu icons with the same
        // blended colour.
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP).let { filter ->
            toolbar.navigationIcon?.colorFilter = filter
            items.forEach { it.icon?.colorFilter = filter }
        }
        onProgress?.invoke(value)
    }

    fun bind(
        recycler: RecyclerView,
        appBar: AppBarLayout,
        toolbar: Toolbar,
        vararg menuItems: MenuItem
    ) {
        attachJob(
            b_2.c(recycler).onEach { _ ->
                val startY = recycler.computeVerticalScrollOffset()
                // With offsets 100 and 300, a scroll of 50 gives 0, a scroll of 400 gives 1, and a
                // scroll of 150 gives (150 - 100) / 200 = 0.25.
                when {
                    startY < startOffset -> onAppearanceProgress(appBar, toolbar, 0f, *menuItems)
                    startY > endOffset -> onAppearanceProgress(appBar, toolbar, 1f, *menuItems)
                    else -> onAppearanceProgress(
                        appBar,
                        toolbar,
                        ((startY - startOffset).toFloat() / (range.toFloat())),
                        *menuItems
                    )
                }
            }.launchIn(scope), animationJob
        )
        // Sets the starting look straight away, before any scroll emission arrives.
        onAppearanceProgress(appBar, toolbar, 0f, *menuItems)
    }

    fun cancel() = animationJob.cancelJob()
}
