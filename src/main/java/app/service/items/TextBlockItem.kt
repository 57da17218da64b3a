package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTextBlockBinding

class TextBlockItem(
    private val parentId: String,
    private val text: UiText,
) : q9.a_2<ItemServiceTextBlockBinding>() {

    override fun getType(): Int = R.id.serviceTextBlock

    /**
     * The product is taken as Long, so it cannot overflow Int. For example, type 5 and parent hash
     * 7 give 5*31+7 = 162. There is one value per parentId.
     */
    override fun b(): Long = getType().hashCode() * 31L + parentId.hashCode()

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTextBlockBinding.inflate(inflater, parent, false)

    override fun r(
        binding: ItemServiceTextBlockBinding,
        payloads: List<Any>,
    ) {
        super.r(binding, payloads)
        with(binding) {
            // The qualifier is required because inside with(binding), `text` names the view rather
            // than the UiText property.
            text.text = this@TextBlockItem.text.resolve(binding.root.context)
        }
    }

}
