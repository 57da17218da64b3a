/*
 * A text row whose UiText is resolved against the view's context at bind time, so the shown string
 * follows that context's resources. Its identifier combines type and parentId.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTextBlockBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class TextBlockItem(
    private val parentId: String,
    private val text: UiText,
) : AbstractBindingItem<ItemServiceTextBlockBinding>() {

    override val type: Int get() = R.id.serviceTextBlock

    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTextBlockBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ItemServiceTextBlockBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)
        with(binding) {
            // The qualified this@TextBlockItem is needed because inside with(binding) the name
            // text refers to the binding's view, not to this item's UiText.
            text.text = this@TextBlockItem.text.resolve(binding.root.context)
        }
    }

}
