/*
 * Renders one dropdown option as a list row. The row's text is the option's resolved title, and
 * its background takes one theme color when the row is selected and another otherwise.
 */
package dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.getThemeColor
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDropdownOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DropdownOptionItem(
    val option: DropdownOption,
    private val selected: Boolean
) : AbstractBindingItem<ItemDropdownOptionBinding>() {
    /**
     * Every option row shares this view type, so the list treats all rows as one kind.
     */
    override val type: Int
        get() = R.id.dropdown_option_item

    // Always derived from the type and the option; assigned values are ignored
    override var identifier: Long
        get() = type.hashCode() * 31L + option.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemDropdownOptionBinding {
        return ItemDropdownOptionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemDropdownOptionBinding, payloads: List<Any>) {
        with(binding.root) {
            text = option.title.resolve(context)

            // Set on every bind, so a recycled row does not keep the previous item's color.
            setBackgroundColor(getThemeColor(
                context,
                if (selected) R.attr.oldTealColorWithAlpha else R.attr.limeColor
            ))
        }
    }
}
