/*
 * A list row for FastAdapter that shows one radio option with a label and a fixed checked state,
 * exposed through AcceptanceOption. It binds straight onto the view binding with no custom holder,
 * setting the label, the radio button and the background shape from the same flag.
 */
package app.acceptance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemAcceptanceRadioButtonBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class AcceptanceRadioItem(
    private val text: String,
    override val parentId: String,
    private val checked: Boolean,
) : AbstractBindingItem<ItemAcceptanceRadioButtonBinding>(), AcceptanceOption {

    override var identifier: Long
        set(value) {}
        get() {
        // Options sharing a parentId get the same id, so the adapter treats them as one row; a
        // rebuilt item with a new checked flag keeps its place.
        return parentId.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.item_acceptance_radio_button

    // The identifier is derived from the parent id, so it is never stored.

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAcceptanceRadioButtonBinding {
        return ItemAcceptanceRadioButtonBinding.inflate(inflater, parent, false)
    }

    override val isChecked: Boolean get() = checked

    /**
     * Every bind rewrites the label, radio state and background, so a recycled view keeps nothing
     * from its previous item.
     */
    override fun bindView(binding: ItemAcceptanceRadioButtonBinding, payloads: List<Any>) {
        binding.label.text = text
        binding.radio.isChecked = isChecked
        binding.layout.setBackgroundResource(
            when {
                // Uses the same checked and unchecked shapes as the checkbox row, keeping both
                // option kinds alike.
                isChecked -> R.drawable.filter_checkbox_checked_shape
                else -> R.drawable.filter_checkbox_unchecked_shape
            }
        )
    }
}
