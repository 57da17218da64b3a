/*
 * Shows a plain section title row in the service list, with its text fixed at construction.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTitleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceTitleItem(
    private val title: String
) : AbstractBindingItem<ItemServiceTitleBinding>() {

    override fun bindView(binding: ItemServiceTitleBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.titleText.setText(title)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTitleBinding =
        ItemServiceTitleBinding.inflate(inflater, parent, false)

    override val type: Int get() = R.id.item_service_title
    override var identifier: Long
        set(value) {}
        get() {
        // Derived from the title text, so titles with the same text share one identifier, and
        // changing the text makes a different item.
        return type.hashCode().toLong() * 31 + title.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
}
