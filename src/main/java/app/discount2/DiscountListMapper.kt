/*
 * Turns a SearchState into a flat list of FastAdapter items, picking the item kinds for each state
 * variant and giving every item the same discount-click callback.
 */
package app.discount2

import app.listing.ItemBuilder
import com.beldevia.data.model.domain.providedservice.Discount
import discounts.DiscountGroupItem
import discounts.DiscountItem
import discounts.FavoritesSubtitleItem
import dravenor.SearchState
import com.mikepenz.fastadapter.GenericItem

class DiscountListMapper : ItemBuilder<Any?>() {

    /**
     * Each item receives this callback when it is built, so assign it before mapping; items
     * already built keep the earlier value.
     */
    var onDiscountClick: (Discount) -> Unit = ::ignoreDiscount

    override fun loadItems(data: Any?): List<GenericItem> {
        // The untyped input must be a SearchState, or this cast throws ClassCastException.
        return mapToItems(data as SearchState)
    }

    fun mapToItems(data: SearchState): List<GenericItem> {
        return when (data) {
            is SearchState.Groups -> {
                data.groups.map { DiscountGroupItem(it, true, onDiscountClick) }
            }

            is SearchState.Favorites -> listOf(FavoritesSubtitleItem()) +
                data.discounts.map { DiscountItem(it, onDiscountClick) }

            is SearchState.Search -> {
                data.discounts.map { DiscountItem(it, onDiscountClick) }
            }
        }
    }

    private fun ignoreDiscount(discount: Discount) = Unit
}
