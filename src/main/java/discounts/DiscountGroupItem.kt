package discounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.r_2
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountsListBinding
import app.ids.SpacingItemDecoration

/**
 * Horizontal strip of one group's discounts, with an optional title.
 */
class DiscountGroupItem(
    val discounts: DiscountGroup,
    val isTitleVisible: Boolean,
    val onGetClicked: (Discount) -> Unit,
) : q9.a_2<ItemDiscountsListBinding>() {

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemDiscountsListBinding =
        ItemDiscountsListBinding.inflate(inflater, parent, false)

    override fun x(binding: ItemDiscountsListBinding): DiscountGroupViewHolder =
        DiscountGroupViewHolder(binding)

    override fun getType(): Int = R.id.item_discount_group

    /**
     * Built from the group id, not its contents, so a group keeps its id when its discounts
     * change.
     */
    override fun b(): Long = type.toLong() * 31 + discounts.id.hashCode()

    // The identifier is derived from the group id, so a set value is ignored
    override fun j(identifier: Long) {}

    override fun s(holder: q9.b_2<ItemDiscountsListBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as DiscountGroupViewHolder).bind(this)
    }

    class DiscountGroupViewHolder(
        private val binding: ItemDiscountsListBinding
    ) : q9.b_2<ItemDiscountsListBinding>(binding) {

        /**
         * Each holder owns one list and adapter, created once and refilled on every bind.
         */
        private val itemList = p9.a_2<DiscountItem>()
        private val adapter = o9.b_2.t.f(itemList)

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = this@DiscountGroupViewHolder.adapter
                // Added in init, once per holder, so rebinding never stacks decorations.
                addItemDecoration(SpacingItemDecoration().setDefaultOffsets(9, 9, 0, 0))
            }
            r_2().b(binding.recyclerView)
            binding.indicator.attachToRecyclerView(binding.recyclerView)
        }

        fun bind(item: DiscountGroupItem) {
            val title = item.discounts.name
            val discounts = item.discounts.discounts
            binding.tvCategoryTitle.isVisible = item.isTitleVisible
            binding.tvCategoryTitle.text = title
            // Items are rebuilt on every bind, and each shares the group's callback.
            val items = discounts.map { DiscountItem(it, item.onGetClicked) }
            // Replaces the adapter's items, leaving the second argument at its default
            o9.i_2.a_2.a(itemList, items, false, 2, null)
            // Hidden for zero or one discount.
            binding.indicator.isVisible = items.size > 1
        }
    }
}
