package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTitleBinding
import q9.a_2

class ServiceTitleItem(
    private val title: String
) : a_2<ItemServiceTitleBinding>() {

    override fun r(binding: ItemServiceTitleBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        binding.titleText.setText(title)
    }

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTitleBinding =
        ItemServiceTitleBinding.inflate(inflater, parent, false)

    override fun getType(): Int = R.id.item_service_title
    /**
     * Mixes the view type with the title hash in Long arithmetic, so the product cannot overflow.
     * For example, type 5 and title hash 7 give 5 * 31 + 7 = 162.
     */
    override fun b(): Long {
        return type.hashCode().toLong() * 31 + title.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
    override fun j(value: Long) {}
}
