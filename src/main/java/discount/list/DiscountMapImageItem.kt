/*
 * Loads a map image from the given string into one list row with Glide, showing a fixed
 * placeholder drawable while it loads. The identifier adds the image string's hash to the type.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.imageload.withAspectRatio
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountMapImageBinding

class DiscountMapImageItem(
    private val image: String
) : AbstractBindingItem<ItemDiscountMapImageBinding>() {

    override val type: Int
        get() = R.id.item_discount_map_image

    // Identifier is derived from the content; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L + image.hashCode()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountMapImageBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountMapImageBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        // Here load comes before override, but Glide's RequestBuilder accepts options in either
        // order, so this is the same full-size request as in the other image rows. The placeholder
        // is a fixed drawable rather than one resolved from the theme.
        Glide.with(binding.root)
            .asBitmap()
            .load(image)
            .override(Int.MIN_VALUE)
            .withAspectRatio(binding.root)
            .placeholder(R.drawable.placeholder_image)
            .into(binding.root)
    }
}
