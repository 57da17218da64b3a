package discounts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemFavoritesSubtitleBinding

class FavoritesSubtitleItem : q9.a_2<ItemFavoritesSubtitleBinding>() {

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemFavoritesSubtitleBinding =
        ItemFavoritesSubtitleBinding.inflate(inflater, parent, false)

    override fun getType(): Int = R.id.item_favorites_subtitle

    /**
     * Every instance gets the same id, e.g. type 5 gives 155.
     */
    override fun b(): Long = type.toLong() * 31

    // The identifier is derived from the type, so a set value is ignored
    override fun j(identifier: Long) {}
}
