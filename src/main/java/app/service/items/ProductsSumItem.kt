package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductsSumBinding
import app.config.Formatters
import q9.a_2

class ProductsSumItem(
    private val parentId: String,
    private val sum: Float,
) : a_2<ItemServiceProductsSumBinding>() {

    override fun b(): Long {
        // The id comes from parentId alone, so the sum row keeps its identity when the sum
        // changes.
        return ProductsSumItem::class.hashCode().toLong() * 31 + parentId.hashCode().toLong()
    }

    override val type: Int = R.id.products_sum

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductsSumBinding {
        return ItemServiceProductsSumBinding.inflate(inflater, parent, false)
    }

    override fun r(binding: ItemServiceProductsSumBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        // The Float sum is shown in the short money format.
        binding.sumText.setText(Formatters.formatMoneyShort(sum))
    }

    override fun j(value: Long) {}
}
