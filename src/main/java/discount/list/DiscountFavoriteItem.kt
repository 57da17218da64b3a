/*
 * Shows a favorite toggle row whose label and start icon depend on isFavorite. The identifier
 * leaves isFavorite out, so the set and remove states share one id. A change of state is told
 * apart only through the item's content, not through its id.
 */
package discount.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.TextStyler
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountFavoriteBinding

class DiscountFavoriteItem(
    private val isFavorite: Boolean
) : AbstractBindingItem<ItemDiscountFavoriteBinding>() {

    override val type: Int
        get() = R.id.item_discount_favorite

    // Identifier is derived from the item type; assigned values are ignored.
    override var identifier: Long
        get() = type * 31L
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDiscountFavoriteBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: ItemDiscountFavoriteBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        binding.text.apply {
            // When isFavorite is true, the row shows the remove label with ic_favorite_24. When it
            // is false, the row shows the set label with ic_not_favorite_24. Both conditions must
            // stay in step.
            setText(if (isFavorite) R.string.profile_favorite_remove else R.string.profile_favorite_set)
            TextStyler.setDrawableStart(this, if (isFavorite) R.drawable.ic_favorite_24 else R.drawable.ic_not_favorite_24)
        }
    }
}
