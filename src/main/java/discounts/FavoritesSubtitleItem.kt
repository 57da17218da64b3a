/*
 * Shows a fixed subtitle row that carries no data: it only inflates its layout and gives its type.
 */
package discounts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemFavoritesSubtitleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class FavoritesSubtitleItem : AbstractBindingItem<ItemFavoritesSubtitleBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemFavoritesSubtitleBinding =
        ItemFavoritesSubtitleBinding.inflate(inflater, parent, false)

    override val type: Int get() = R.id.item_favorites_subtitle

    /**
     * The identifier depends only on the type, so every instance of this row has the same
     * identifier.
     */
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31

    // The identifier is derived from the type, so a set value is ignored
}
