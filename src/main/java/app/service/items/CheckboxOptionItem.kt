/*
 * Displays one option of a parent as a checkbox row whose checked mark and background both follow
 * isClearable. The item has no click handling, so the shown state changes only when an item with a
 * different flag is bound. The identifier adds the option id hash to the parent id hash: hashes 3
 * and 4 give 7.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceCheckboxOptionBinding

class CheckboxOptionItem(
    val text: String,
    val optionId: String,
    val parentId: String,
    val isClearable: Boolean,
) : AbstractBindingItem<ItemServiceCheckboxOptionBinding>() {

    override val type: Int
        get() = R.id.item_checkbox_option

    // The identifier is derived from the content, so assigned values are ignored.
    override var identifier: Long
        get() = optionId.hashCode().toLong() + parentId.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceCheckboxOptionBinding =
        ItemServiceCheckboxOptionBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemServiceCheckboxOptionBinding): CheckboxOptionViewHolder =
        CheckboxOptionViewHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemServiceCheckboxOptionBinding>, payloads: List<Any>) {
        // The base bind runs first, then the cast holder fills the views, which holds because
        // getViewHolder only builds CheckboxOptionViewHolder.
        super.bindView(holder, payloads)
        (holder as CheckboxOptionViewHolder).bind(this)
    }

    class CheckboxOptionViewHolder(
        private val itemBinding: ItemServiceCheckboxOptionBinding,
    ) : BindingViewHolder<ItemServiceCheckboxOptionBinding>(itemBinding) {

        fun bind(item: CheckboxOptionItem) {
            with(binding) {
                text.text = item.text
                // The checkbox mirrors isClearable rather than keeping its own state, so binding a
                // recycled holder resets it from the item.
                checkbox.isChecked = item.isClearable
                // True picks the primary filled background and false the outlined one, keeping the
                // background in step with the checkbox.
                layout.setBackgroundResource(
                    when {
                        item.isClearable -> R.drawable.background_primary_filled_button
                        else -> R.drawable.background_outline_filled_button
                    }
                )
            }
        }
    }
}
