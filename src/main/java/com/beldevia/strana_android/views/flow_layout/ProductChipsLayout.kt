/*
 * Lays out one tappable chip per product in a flow layout, reusing existing child views and
 * inflating or removing only the difference. setProducts first adjusts the child count, then
 * writes each item's name and colors into its chip. It also sets a click listener that flips the
 * item's selected flag in place, restyles the chip and reports the id and new state to
 * onSelectionChangedListener.
 */
package com.beldevia.strana_android.views.flow_layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceChipProductBinding
import app.ids.getThemeColor
import by.kirich1409.viewbindingdelegate.viewBinding

class ProductChipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlowLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ItemServiceChipProductBinding::class.java, true, false, emptyVbCallback())

    /**
     * selected is mutable because toggleChip changes it on the very object passed to setProducts,
     * so the caller's list sees each toggle.
     */
    data class ProductChipInfo(
        val id: String,
        val name: String,
        var selected: Boolean,
    )

    var onSelectionChangedListener: (String, Boolean) -> Unit = { _, _ -> }

    /**
     * Example: with 5 children and keepChild 3, the views at indices 3 and 4 are removed; with 1
     * child and keepChild 3, two new chips are inflated and appended.
     */
    private fun ensureChildCount(keepChild: Int) {
        val toAdd = keepChild - childCount
        when {
            childCount == keepChild -> {}
            childCount > keepChild -> removeViews(keepChild, childCount - keepChild)
            else -> repeat(toAdd) {
                addView(LayoutInflater.from(context).inflate(R.layout.item_service_chip_product, null))
            }
        }
    }

    private fun toggleChip(item: ProductChipInfo, chipText: TextView?) {
        item.selected = !item.selected
        chipText?.setTextColor(if (item.selected) Color.WHITE else Color.BLACK)
        chipText?.applyChipStyle(active = item.selected)
        onSelectionChangedListener(item.id, item.selected)
    }

    /**
     * A selected chip gets a flat theme color background, and an unselected one the chip drawable.
     */
    private fun TextView.applyChipStyle(active: Boolean) {
        if (active) setBackgroundColor(context.getThemeColor(R.attr.colorHintableCheckbox))
        else setBackgroundResource(R.drawable.bg_product_chip)
    }

    fun setProducts(products: List<ProductChipInfo>) {
        ensureChildCount(keepChild = products.size)
        products.forEachIndexed { index, item ->
            val chipContainer = getChildAt(index)
            chipContainer.findViewById<TextView>(R.id.service_chip_text)?.apply {
                text = item.name
                setTextColor(if (item.selected) Color.WHITE else Color.BLACK)
                applyChipStyle(active = item.selected)
            }
            // The listener captures this item, so a later setProducts call rebinds the reused view
            // to its new item.
            chipContainer.setOnClickListener { view ->
                toggleChip(item, view.findViewById(R.id.service_chip_text))
            }
        }
    }
}
