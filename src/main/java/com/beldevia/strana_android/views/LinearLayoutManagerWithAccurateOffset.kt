/*
 * Gives a RecyclerView a vertical scroll offset in pixels, built from the real heights of items it
 * has already laid out. onLayoutCompleted fills a position-to-height cache, and
 * computeVerticalScrollOffset sums that cache for every position above the first visible item.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithAccurateOffset(
    context: Context,
    private val defaultChildSize: Int = 0
) : LinearLayoutManager(context) {

    // Measured heights by adapter position, used to sum the scroll offset
    private val childHeights = mutableMapOf<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Only attached children are recorded. A re-laid item overwrites its old height, and
        // entries are never removed.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                childHeights[getPosition(child)] = child.height
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstVisiblePosition = findFirstVisibleItemPosition()
        val firstChild = findViewByPosition(firstVisiblePosition)
        val firstChildTop = firstChild?.y?.toInt() ?: 0

        // The first visible child's top is zero or negative once scrolled. With heights 100, 120
        // and 80 cached for positions 0 to 2 and position 3 at y = -30, the result is 30 + 300 =
        // 330.
        var verticalScrollOffset = -firstChildTop

        // Items never laid out fall back to the default size
        for (i in 0 until firstVisiblePosition) {
            verticalScrollOffset += childHeights[i] ?: defaultChildSize
        }

        return verticalScrollOffset
    }
}
