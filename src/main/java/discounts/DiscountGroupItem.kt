/*
 * Shows one discount group as a list row: an optional title over a horizontally paging carousel of
 * the group's discounts, with a page indicator. bindView hands the item to its view holder, which
 * turns each discount into a DiscountItem carrying the group's click callback and replaces the
 * inner adapter's list. The inner RecyclerView's layout manager, adapter, spacing, snap helper and
 * indicator are wired once per holder in init, so a recycled holder keeps that setup and bind only
 * swaps data.
 */
package discounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountsListBinding
import app.ids.SpacingItemDecoration
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class DiscountGroupItem(
    val discounts: DiscountGroup,
    val isTitleVisible: Boolean,
    val onGetClicked: (Discount) -> Unit,
) : AbstractBindingItem<ItemDiscountsListBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemDiscountsListBinding =
        ItemDiscountsListBinding.inflate(inflater, parent, false)

    override fun getViewHolder(binding: ItemDiscountsListBinding): DiscountGroupViewHolder =
        DiscountGroupViewHolder(binding)

    override val type: Int get() = R.id.item_discount_group

    /**
     * Type times 31 plus the group id's hash: with type 10 and a hash of 5 this gives 315. Groups
     * whose ids hash equally get the same identifier.
     */
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + discounts.id.hashCode()

    // The identifier is derived from the group id, so a set value is ignored

    override fun bindView(holder: BindingViewHolder<ItemDiscountsListBinding>, payloads: List<Any>) {
        // The cast that follows holds because getViewHolder always builds a
        // DiscountGroupViewHolder for this item.
        super.bindView(holder, payloads)
        (holder as DiscountGroupViewHolder).bind(this)
    }

    class DiscountGroupViewHolder(
        binding: ItemDiscountsListBinding
    ) : BindingViewHolder<ItemDiscountsListBinding>(binding) {

        /**
         * Each holder owns its own inner item list and adapter, so carousels in different rows
         * never share data.
         */
        private val itemList = ItemAdapter<DiscountItem>()
        private val adapter = FastAdapter.with(itemList)

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = this@DiscountGroupViewHolder.adapter
                // Decorations stack, so adding this here rather than in bind keeps the spacing
                // from growing each time the holder is rebound.
                addItemDecoration(SpacingItemDecoration().setDefaultOffsets(9, 9, 0, 0))
            }
            // The snap helper makes a swipe settle on one card at a time; like the indicator, it
            // is attached once per holder.
            PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
            binding.indicator.attachToRecyclerView(binding.recyclerView)
        }

        fun bind(item: DiscountGroupItem) {
            val title = item.discounts.name
            val discounts = item.discounts.discounts
            binding.tvCategoryTitle.isVisible = item.isTitleVisible
            binding.tvCategoryTitle.text = title
            // New DiscountItems are built on every bind, each taking the group's onGetClicked, so
            // a click reports the discount to the group's owner.
            val items = discounts.map { DiscountItem(it, item.onGetClicked) }
            // Replaces the adapter's items, leaving the second argument at its default
            itemList.setNewList( items)
            // The indicator shows only for two or more discounts; with zero or one it is hidden.
            binding.indicator.isVisible = items.size > 1
        }
    }
}
