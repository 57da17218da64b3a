/*
 * Shows a list of bonus actions as one row of an outer FastAdapter list, with a nested two-column
 * grid inside that row. The item holds the action items and a click callback. bindView casts the
 * holder to DiscountActionsViewHolder, which builds its inner ItemAdapter and FastAdapter once in
 * init and refills them on every bind. A click on a grid cell passes that cell's action to
 * onActionClick.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ids.SpacingItemDecoration
import com.beldevia.data.model.domain.providedservice.BonusAction
import bonus.action.BonusActionItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountActionsListBinding

class DiscountActionsItem(
    val actions: List<BonusActionItem>,
    val onActionClick: (BonusAction) -> Unit
) : AbstractBindingItem<ItemDiscountActionsListBinding>() {

    override val type: Int
        get() = R.id.item_discount_actions_list

    // Identifier is derived from the item type; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountActionsListBinding.inflate(
        inflater,
        parent,
        false
    )

    /**
     * bindView's cast to DiscountActionsViewHolder holds only because this override creates that
     * holder type.
     */
    override fun getViewHolder(viewBinding: ItemDiscountActionsListBinding) =
        DiscountActionsViewHolder(viewBinding)

    override fun bindView(
        holder: BindingViewHolder<ItemDiscountActionsListBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
        (holder as DiscountActionsViewHolder).bind(this)
    }

    class DiscountActionsViewHolder(
        private val itemBinding: ItemDiscountActionsListBinding
    ) : BindingViewHolder<ItemDiscountActionsListBinding>(itemBinding) {

        private val headerAdapter = ItemAdapter<BonusActionItem>()

        private val adapter = FastAdapter.with(headerAdapter)

        init {
            // binding.root is the RecyclerView itself, so the layout manager, adapter and
            // decoration go straight onto it.
            binding.root.layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.root.adapter = adapter
            // The decoration is added once here rather than in bind, so rebinding a recycled
            // holder does not stack more decorations.
            binding.root.addItemDecoration(
                SpacingItemDecoration()
                    .setDefaultOffsets(5, 5, 12, 6)

            )
        }

        /**
         * Called on each bind, so a recycled holder shows the new item's actions and calls the new
         * item's callback.
         */
        fun bind(item: DiscountActionsItem) {
            headerAdapter.setNewList(item.actions)
            // The listener is replaced on every bind so clicks reach the current item's callback.
            // Returning false leaves the click unconsumed.
            adapter.onClickListener = { _, _, i, _ ->
                item.onActionClick(i.action)
                false
            }
        }
    }
}
