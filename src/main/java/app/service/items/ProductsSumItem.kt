/*
 * Displays a precomputed total for a parent group as a currency-formatted row; no summing happens
 * here.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductsSumBinding
import app.config.Formatters
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ProductsSumItem(
    private val parentId: String,
    private val sum: Float,
) : AbstractBindingItem<ItemServiceProductsSumBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // The id ignores the sum, so each parent keeps one stable row id. A changed total shows up
        // when the row is rebound.
        return ProductsSumItem::class.hashCode().toLong() * 31 + parentId.hashCode().toLong()
    }

    override val type: Int = R.id.products_sum

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductsSumBinding {
        return ItemServiceProductsSumBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemServiceProductsSumBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The amount is always formatted by Formatters.cur2, the same formatter used for product
        // prices.
        binding.sumText.setText(Formatters.cur2(sum))
    }

}
