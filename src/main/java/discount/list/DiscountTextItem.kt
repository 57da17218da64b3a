/*
 * Shows a plain string as one list row. The identifier adds the text's hash to the type, so two
 * rows with equal text share an id.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountTextBinding

class DiscountTextItem(
    private val text: String
) : AbstractBindingItem<ItemDiscountTextBinding>() {

    override val type: Int
        get() = R.id.item_discount_text

    // Identifier is derived from the content; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L + text.hashCode()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountTextBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountTextBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // root is the text view itself. A String argument is shown as is, unlike the resource id
        // used by the caption row.
        binding.root.setText(text)
    }
}
