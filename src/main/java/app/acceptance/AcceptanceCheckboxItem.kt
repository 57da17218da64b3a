/*
 * A list row for FastAdapter that shows a checkbox option with a title, a description and a fixed
 * checked state, exposed through AcceptanceOption. Binding goes through the nested
 * CheckboxViewHolder: getViewHolder creates it, and bindView casts the holder back to that type
 * and passes it this item. The checked flag sets both the checkbox and the row's background shape.
 */
package app.acceptance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemAcceptanceCheckboxBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class AcceptanceCheckboxItem(
    val title: String,
    val description: String,
    override val parentId: String,
    private val checked: Boolean
) : AbstractBindingItem<ItemAcceptanceCheckboxBinding>(), AcceptanceOption {

    override var identifier: Long
        set(value) {}
        get() {
        // Two items with the same parentId share an id, so a rebuilt item with a flipped checked
        // flag is matched to the existing row.
        return parentId.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.item_acceptance_checkbox

    // The identifier is derived from the parent id, so it is never stored.

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAcceptanceCheckboxBinding {
        return ItemAcceptanceCheckboxBinding.inflate(inflater, parent, false)
    }

    /**
     * Read-only view of the constructor flag; the item never changes it, so a toggle needs a new
     * item.
     */
    override val isChecked: Boolean get() = checked

    override fun getViewHolder(binding: ItemAcceptanceCheckboxBinding): BindingViewHolder<ItemAcceptanceCheckboxBinding> {
        return CheckboxViewHolder(binding)
    }

    override fun bindView(holder: BindingViewHolder<ItemAcceptanceCheckboxBinding>, payloads: List<Any>) {
        // The cast is valid only because getViewHolder above always creates a CheckboxViewHolder.
        super.bindView(holder, payloads)
        (holder as CheckboxViewHolder).bind(this)
    }

    class CheckboxViewHolder(binding: ItemAcceptanceCheckboxBinding) : BindingViewHolder<ItemAcceptanceCheckboxBinding>(binding) {

        fun bind(item: AcceptanceCheckboxItem) {
            val binding = this.binding
            // The item's title is written to subtitleText and its description to titleText.
            binding.subtitleText.text = item.title
            binding.titleText.text = item.description
            binding.checkbox.isChecked = item.isChecked
            // The background follows the checked flag, using the same two shapes as the radio row.
            binding.layout.setBackgroundResource(
                when {
                    item.isChecked -> R.drawable.filter_checkbox_checked_shape
                    else -> R.drawable.filter_checkbox_unchecked_shape
                }
            )
        }
    }
}
