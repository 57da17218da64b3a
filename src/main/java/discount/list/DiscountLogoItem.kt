/*
 * Loads a logo from the given string into the row's root view with Glide. The identifier adds the
 * logo's hash to the type, so rows with the same logo share an id.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.imageload.withAspectRatio
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountLogoBinding

class DiscountLogoItem(
    private val logo: String
) : AbstractBindingItem<ItemDiscountLogoBinding>() {

    override val type: Int
        get() = R.id.item_discount_logo

    // Identifier is derived from the content; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L + logo.hashCode()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountLogoBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountLogoBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        // The bitmap loads at full size because Int.MIN_VALUE is Glide's original-size value.
        // Unlike the code and map images, no placeholder is set. The root view is both the view
        // given to withAspectRatio and the load target.
        Glide.with(binding.root)
            .asBitmap()
            .override(Int.MIN_VALUE)
            .load(logo)
            .withAspectRatio(binding.root)
            .into(binding.root)
    }
}
