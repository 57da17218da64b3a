/*
 * Turns one DiscountDetails into the ordered list of adapter items for the details screen. Fixed
 * rows come first. Each optional section adds a caption and its content only when its field is
 * present. The favorite row always ends the list, and null placeholders are dropped at the end.
 */
package app.discount

import app.listing.ItemBuilder
import bonus.action.BonusActionItem
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.data.model.domain.providedservice.DiscountDetails
import discount.list.DiscountActionsItem
import discount.list.DiscountCaptionItem
import discount.list.DiscountCodeImageItem
import discount.list.DiscountFavoriteItem
import discount.list.DiscountLogoItem
import discount.list.DiscountMapImageItem
import discount.list.DiscountPromocodeItem
import discount.list.DiscountTextItem
import com.mikepenz.fastadapter.GenericItem

class DiscountItemsBuilder : ItemBuilder<Any?>() {
    /**
     * Handed to the actions item at build time, so it must be assigned before buildItems to take
     * effect. The default ignores clicks.
     */
    var actionHandler: (BonusAction) -> Unit = ::ignoreBonusAction

    private fun ignoreBonusAction(action: BonusAction) {}

    override fun loadItems(data: Any?): List<GenericItem> {
        // Data of any other type fails this cast with a ClassCastException.
        return buildItems(data as DiscountDetails)
    }

    fun buildItems(data: DiscountDetails): List<GenericItem> {
        // A code image takes priority over the promo code, and with neither an empty promo code
        // row is still shown. A missing logo leaves a null that filterNotNull removes.
        val items = mutableListOf<GenericItem?>(
            data.codeImage?.let { DiscountCodeImageItem(it) }
                ?: DiscountPromocodeItem(data.promoCode ?: ""),
            data.logo?.let { DiscountLogoItem(it) },
            DiscountCaptionItem(R.string.discount),
            DiscountTextItem(data.discount),
        )
        data.description?.let {
            items.add(DiscountCaptionItem(R.string.description))
            items.add(DiscountTextItem(it))
        }
        data.currentActions?.let {
            items.add(DiscountCaptionItem(R.string.current_actions))
            items.add(DiscountTextItem(it))
        }
        data.mapPreviewImage?.let {
            items.add(DiscountCaptionItem(R.string.discount_location))
            items.add(DiscountMapImageItem(it))
        }
        // An empty actions list is treated like a missing one, so no actions row appears.
        data.actions?.takeIf { it.isNotEmpty() }?.let { actions ->
            items.add(DiscountActionsItem(actions.map { BonusActionItem(it) }, actionHandler))
        }
        // Added unconditionally, so even minimal details end with the favorite row.
        items.add(DiscountFavoriteItem(data.isFavorite))
        return items.filterNotNull()
    }
}
