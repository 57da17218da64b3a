/*
 * Shows a promo code string as the text of one list row. Unlike the other discount rows, it does
 * not override identifier, so it keeps whatever id the base item holds.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountPromocodeBinding

class DiscountPromocodeItem(
    private val promocode: String
) : AbstractBindingItem<ItemDiscountPromocodeBinding>() {

    override val type: Int
        get() = R.id.item_discount_promocode

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountPromocodeBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountPromocodeBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // Passing a String to setText shows it as is, with no resource lookup.
        binding.text.setText(promocode)
    }
}
