/*
 * Loads a code image from the given string with Glide into one list row. A themed placeholder
 * shows while the image loads. The identifier adds the string's hash to the type, so rows with the
 * same image share an id.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import app.imageload.withAspectRatio
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountCodeImageBinding

class DiscountCodeImageItem(
    private val image: String
) : AbstractBindingItem<ItemDiscountCodeImageBinding>() {

    override val type: Int
        get() = R.id.item_discount_code_image

    // Identifier is derived from the content; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L + image.hashCode()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountCodeImageBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountCodeImageBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        // The placeholder is resolved from the drawableBackCard theme attribute, so it follows the
        // active theme rather than one fixed drawable.
        val placeholderRes = binding.root.context.resolveThemeResourceId(R.attr.drawableBackCard)
        // Passing Int.MIN_VALUE to override is Glide's Target.SIZE_ORIGINAL, so the bitmap loads
        // at its full size. ivCode is both the view given to withAspectRatio and the load target.
        Glide.with(binding.root)
            .asBitmap()
            .override(Int.MIN_VALUE)
            .load(image)
            .withAspectRatio(binding.ivCode)
            .placeholder(placeholderRes)
            .into(binding.ivCode)
    }
}
