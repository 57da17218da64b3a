/*
 * Decorates a RecyclerView by view type: getItemOffsets adds spacing and offsets around each item,
 * onDraw paints an optional colour strip into the spacing gaps, and onDrawOver draws a 1dp theme
 * divider under chosen types. The chained setters fill the maps and fields these callbacks read,
 * converting dp to pixels as they store. Offset lookups try a pair entry first, then a per-type
 * entry, then the defaults.
 */
package app.ids

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    companion object

    private var spacing = 0
    private var defaultOffsetTypes: Set<Int>? = null
    private var dividerTypes: Set<Int>? = null
    private var dividerDrawable: Drawable? = null
    private var sectionBackground: Drawable? = null
    /**
     * Maps a view type to the next item's type that triggers spacing below it; the value -2
     * matches any next type. Example: after setSpacing(8, 3 to 5), an item of type 3 followed by
     * type 5 gets 8dp below it, and other followers get none.
     */
    private val bottomSpacingByType = mutableMapOf<Int, Int>()
    /**
     * Top offsets in pixels, applied only to the item at adapter position 0.
     */
    private var topOffsetByType = mutableMapOf<Int, Int>()
    /**
     * Per-type offsets; an entry here wins over defaultOffsets for that type.
     */
    private val typeOffsets = mutableMapOf<Int, OffsetInfo>()
    
    private val pairedTypes = mutableMapOf<Int, Int>()
    private val pairOffsets = mutableMapOf<Int, Pair<OffsetInfo, OffsetInfo>>()
    /**
     * Keyed by (previous type, current type); the value replaces the whole top offset and is
     * stored as passed, without dp conversion.
     */
    private val pairTopOffsets = mutableMapOf<Pair<Int, Int>, Int>()
    
    private var defaultOffsets: OffsetInfo = OffsetInfo(0, 0, 0, 0)

    data class OffsetInfo(val left: Int, val right: Int, val top: Int, val bottom: Int)

    /**
     * Folds the two types into one Int key for pairOffsets; findPairOffsets builds the key the
     * same way.
     */
    private fun pairKey(firstType: Int, secondType: Int): Int = 31 * firstType + secondType

    private fun findPairOffsets(firstType: Int, secondType: Int): Pair<OffsetInfo, OffsetInfo>? =
        pairOffsets[pairKey(firstType, secondType)]

    /**
     * Returns the explicit type offsets first; otherwise defaultOffsets when defaultOffsetTypes is
     * null or lists the type (the != false test treats null as a match), and null when the type is
     * excluded, so no offsets are applied.
     */
    private fun typeOrDefaultOffsets(type: Int): OffsetInfo? = if (typeOffsets.containsKey(type)) {
        typeOffsets[type]
    } else {
        if (defaultOffsetTypes?.contains(type) != false) {
            defaultOffsets
        } else {
            null
        }
    }

    private fun isPairedType(currentType: Int, otherType: Int): Boolean =
        pairedTypes[currentType] == otherType

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val types = dividerTypes
        val drawable = dividerDrawable
        // Nothing is drawn unless both the divider types and a drawable were set by
        // setDividerTypes.
        if (types.isNullOrEmpty() || drawable == null) return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)
            val viewType = viewHolder.itemViewType
            
            if (types.contains(viewType)) {
                // Adds translationY so the divider follows items that move during animations; the
                // 1dp divider sits inside the child's bottom edge, from bottom minus 1dp to
                // bottom.
                val top = child.bottom + child.getTranslationY().roundToInt()
                val dividerTop = top - 1.dpToPx()
                
                drawable.setBounds(left, dividerTop, right, top)
                drawable.draw(c)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        val prevViewType = adapter.getItemViewType(position - 1)
        val viewType = adapter.getItemViewType(position)
        val nextViewType = adapter.getItemViewType(position + 1)

        // Assigns rather than adds, so the first item's top starts from the configured value
        // before type offsets are added below.
        if (position == 0) {
            topOffsetByType[viewType]?.let {
                outRect.top = it
            }
        }

        // Spacing is added, not assigned, so it stacks with any bottom offset added after it.
        if (bottomSpacingByType[viewType] == nextViewType || bottomSpacingByType[viewType] == -2) {
            outRect.bottom += spacing
        }

        // A pair match with the next item takes the pair's first offsets, a pair match with the
        // previous item its second; otherwise per-type or default offsets apply.
        val offsetInfo = if (isPairedType(viewType, nextViewType)) {
            findPairOffsets(viewType, nextViewType)?.first
        } else if (isPairedType(prevViewType, viewType)) {
            findPairOffsets(prevViewType, viewType)?.second
        } else {
            typeOrDefaultOffsets(viewType)
        }

        // Left and right replace the rect values while top and bottom add to them. Example: the
        // first item with a 16dp top offset and a 4dp type top ends with 20dp on top.
        offsetInfo?.let {
            outRect.left = it.left
            outRect.right = it.right
            outRect.top += it.top
            outRect.bottom += it.bottom
        }

        // Checked last, so a pair top offset overrides both the first-item top offset and any type
        // top offset.
        pairTopOffsets[prevViewType to viewType]?.let {
            outRect.top = it
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        sectionBackground?.let { background ->
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // getChildAt returns null past the last child, so the last visible child gets no
                // strip; neighbours are on-screen children, not adapter positions.
                val nextChild = parent.getChildAt(i + 1) ?: continue
                
                val type = parent.getChildViewHolder(child).itemViewType
                val nextType = parent.getChildViewHolder(nextChild).itemViewType
                
                // Same spacing rule as getItemOffsets, so the strip is drawn where spacing was
                // added.
                val shouldApplySpacing = bottomSpacingByType[type] == nextType ||
                                        bottomSpacingByType[type] == -2

                if (shouldApplySpacing) {
                    val offsetInfo = if (isPairedType(type, nextType)) {
                        findPairOffsets(type, nextType)?.first
                    } else {
                        typeOrDefaultOffsets(type)
                    }

                    // Starts the strip below the bottom offset, so it covers only the spacing
                    // band. Example: child bottom 100, bottom offset 4px and spacing 16px give a
                    // strip from 104 to 120.
                    val translationOffset = offsetInfo?.bottom ?: 0
                    val viewBottom = child.bottom + translationOffset
                    val backgroundHeight = viewBottom + spacing

                    background.setBounds(left, viewBottom, right, backgroundHeight)
                    background.draw(c)
                }
            }
        }
    }

    fun setDividerTypes(context: Context, vararg layouts: Int): SpacingItemDecoration {
        // Reads the theme's listDivider drawable and recycles the TypedArray right after, as the
        // TypedArray contract requires.
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        dividerDrawable = a.getDrawable(0)
        a.recycle()
        dividerTypes = layouts.toHashSet()
        return this
    }

    fun setSpacingAndBackground(spacing: Int, backgroundColor: Int?, vararg pairs: Pair<Int, Int>): SpacingItemDecoration {
        this.spacing = spacing.dpToPx()
        // A later pair for the same view type replaces the earlier one, since each type holds one
        // next-type entry.
        for ((viewType, nextSpacingType) in pairs) {
            bottomSpacingByType[viewType] = nextSpacingType
        }
        // A null colour leaves any previously set background in place.
        backgroundColor?.let { sectionBackground = ColorDrawable(it) }
        return this
    }

    fun setSpacing(spacing: Int, vararg pairs: Pair<Int, Int>): SpacingItemDecoration {
        return setSpacingAndBackground(spacing, null, *pairs)
    }

    fun setTopOffset(type: Int, topOffset: Int): SpacingItemDecoration {
        topOffsetByType[type] = topOffset.dpToPx()
        return this
    }

    fun setDefaultOffsets(left: Int, right: Int, top: Int, bottom: Int): SpacingItemDecoration {
        defaultOffsets = OffsetInfo(left.dpToPx(), right.dpToPx(), top.dpToPx(), bottom.dpToPx())
        return this
    }

    fun setTypeOffsets(type: Int, left: Int, right: Int, top: Int, bottom: Int): SpacingItemDecoration {
        typeOffsets[type] = OffsetInfo(left.dpToPx(), right.dpToPx(), top.dpToPx(), bottom.dpToPx())
        return this
    }

    fun setOffsetsForTypes(left: Int, right: Int, top: Int, bottom: Int, vararg ids: Int): SpacingItemDecoration {
        val offsetInfo = OffsetInfo(left.dpToPx(), right.dpToPx(), top.dpToPx(), bottom.dpToPx())
        for (type in ids) {
            typeOffsets[type] = offsetInfo
        }
        return this
    }

    /**
     * The type argument is the top offset value, stored under the (previous, current) type pair.
     */
    fun setPairTopOffset(type: Int, pair: Pair<Int, Int>): SpacingItemDecoration {
        pairTopOffsets[pair] = type
        return this
    }
}
