/*
 * Tracks one tooltip's data, side and visibility, and works out where its popup and arrow sit
 * relative to an anchor. Each of the three coordinate setters stores its coordinates and reruns
 * the position calculation, which does nothing until both anchor and content coordinates exist.
 * The result is popupArrowAlignment plus a private horizontal shift that createArrowPath reads, so
 * build the arrow after the latest update.
 */
package app.tooltip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.center

class TooltipState {
    /**
     * Plain fields, not snapshot state, so setting them triggers nothing; each setter calls update
     * itself.
     */
    private var anchorCoordinates: LayoutCoordinates? = null
    private var containerCoordinates: LayoutCoordinates? = null
    var layoutCoordinates: LayoutCoordinates? by mutableStateOf(null)
    var data: TooltipData? by mutableStateOf(null)
    var isVisible by mutableStateOf(false)
    var tooltipPosition by mutableStateOf(TooltipPosition.BOTTOM)
    var popupArrowAlignment: IntOffset by mutableStateOf(IntOffset.Zero)
    private val anchorWidth = mutableIntStateOf(0)
    /**
     * How far the unclamped popup ran past the anchor's left (negative) or right (positive) edge,
     * used to move the arrow back over the content.
     */
    private var horizontalOffset: Int = 0

    var anchorWidth2: Int
        get() = anchorWidth.intValue
        set(value) {
            anchorWidth.intValue = value
        }

    fun onLayoutChanged(layoutCoordinates: LayoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates
        update()
    }

    fun setContainerCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.containerCoordinates = layoutCoordinates
        update()
    }

    fun setAnchorCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.anchorCoordinates = layoutCoordinates
        // Kept in snapshot state so composables reading the width recompose when the anchor
        // resizes.
        this.anchorWidth2 = layoutCoordinates.size.width
        update()
    }

    private fun update() {
        // Exceptions are printed and swallowed, leaving popupArrowAlignment at its previous value.
        try {
            recalculatePosition()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun recalculatePosition() {
        // A missing container only falls back to size 0 below.
        val anchorCoordinates = anchorCoordinates ?: return
        val contentCoordinates = layoutCoordinates ?: return

        // Origin of the content expressed in the anchor's coordinate space.
        val anchorPosition = anchorCoordinates
            .localPositionOf(contentCoordinates, Offset.Zero)
        val contentSize = contentCoordinates.size
        val containerSize = containerCoordinates?.size

        val arrowHeight = containerSize?.height ?: 0
        val containerWidth = containerSize?.width ?: 0

        // BOTTOM places the popup 30 px below the content; any other side places it the
        // container's height plus 30 px above.
        val y = when (tooltipPosition) {
            TooltipPosition.BOTTOM -> anchorPosition.y + contentSize.height + 30F
            else -> anchorPosition.y - arrowHeight - 30F
        }

        // x is the content's horizontal centre; subtracting half the container width next centres
        // the popup on it.
        val finalOffset = IntOffset(
            x = (anchorPosition.x + contentSize.center.x).toInt(),
            y = y.toInt()
        )

        val popupOffset = containerSize?.let {
            IntOffset(x = it.center.x, y = 0)
        } ?: IntOffset.Zero

        var finalAlignmentOffset = finalOffset - popupOffset
        val finalAlignmentOffsetOffset = finalAlignmentOffset + IntOffset(x = containerWidth, y = 0)

        // Keep the popup inside the anchor's width; the overflow shifts the arrow instead
        finalAlignmentOffset = when {
            finalAlignmentOffset.x < 0 -> {
                horizontalOffset = finalAlignmentOffset.x
                finalAlignmentOffset.copy(x = 0)
            }

            // With anchorWidth2 300 and containerWidth 100, an x of 240 gives a right edge of 340,
            // so horizontalOffset is 40 and x is pinned to 200; an x of -30 pins x to 0 with
            // horizontalOffset -30.
            finalAlignmentOffsetOffset.x > anchorWidth2 -> {
                horizontalOffset = finalAlignmentOffsetOffset.x - anchorWidth2
                IntOffset(x = anchorWidth2 - containerWidth, y = finalAlignmentOffsetOffset.y)
            }

            else -> {
                horizontalOffset = 0
                finalAlignmentOffset
            }
        }

        popupArrowAlignment = finalAlignmentOffset
    }

    /**
     * Triangle with a 40 px base on the popup's top edge for BOTTOM, otherwise its bottom edge,
     * apex 30 px outside; empty until the container is measured.
     */
    fun createArrowPath(): Path {
        val path = Path()
        val containerSize = containerCoordinates?.size ?: return path

        // For container width 100 and horizontalOffset 40 the arrow sits at x 90.
        val centerX = containerSize.center.x.toFloat() + horizontalOffset
        val startY = when (tooltipPosition) {
            TooltipPosition.BOTTOM -> 0f
            else -> containerSize.height.toFloat()
        }

        when (tooltipPosition) {
            TooltipPosition.BOTTOM -> path.moveTo(centerX, startY - 30F)
            else -> path.moveTo(centerX, startY + 30F)
        }

        path.lineTo(centerX - 20F, startY)
        path.lineTo(centerX + 20F, startY)
        path.close()
        return path
    }

    fun hide() {
        isVisible = false
    }

    /**
     * No recalculation runs here, so a new side applies at the next coordinate update.
     */
    fun show(data: TooltipData, showTooltip: Boolean, position: TooltipPosition) {
        this.data = data
        tooltipPosition = position
        if (showTooltip) {
            makeVisible()
        }
    }

    fun makeVisible() {
        isVisible = true
    }

    fun toggle() {
        isVisible = !isVisible
    }

    private companion object
}
