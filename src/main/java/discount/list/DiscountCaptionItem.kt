/*
 * Shows a caption taken from a string resource as one list row. The identifier adds textResId to
 * the type, so captions with different resources get different ids.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountCaptionBinding

class DiscountCaptionItem(
    private val textResId: Int
) : AbstractBindingItem<ItemDiscountCaptionBinding>() {

    override val type: Int
        get() = R.id.item_discount_caption

    // Identifier is derived from the content; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L + textResId
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountCaptionBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountCaptionBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // root is the text view itself. Passing an Int to setText treats it as a resource id, so
        // textResId must name a string resource.
        binding.root.setText(textResId)
    }
}
