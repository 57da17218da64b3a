/*
 * Reports bonus-section actions, and every method here uses sendEventWithPremise rather than track
 * or sendEvent. Methods that carry data pass a map whose values are Int or String. openDiscount
 * and onActionsClicked pass only the event constant, with no parameter map. Nothing is stored
 * between calls.
 */
package analytics

class BonusesAnalytics(private val analyticsSender: AnalyticsSender) {
    companion object

    /**
     * This method, onPageChanged and onActionsScrolled all use the key count. Its meaning (list
     * size, page or scroll position) therefore depends on the event it is attached to.
     */
    fun onAddToFavoritesClicked(size: Int) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_ADD_TO_FAVORITES_CLICKED,
            mapOf("count" to size)
        )
    }

    fun onPageChanged(page: Int) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_PAGE_CHANGED,
            mapOf("count" to page)
        )
    }

    fun openSale(saleId: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_ACTION_OPENED,
            mapOf("saleID" to saleId)
        )
    }

    fun openDiscount() {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_DISCOUNT_OPENED
        )
    }

    fun onActionsClicked() {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_ACTIONS_CLICKED
        )
    }

    fun onActionsScrolled(position: Int) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_ACTIONS_SCROLLED,
            mapOf("count" to position)
        )
    }

    /**
     * Both discount methods send the partner name and discount id under the same two keys,
     * partnerName and discountNumber.
     */
    fun openDiscountCard(name: String, discountId: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_DISCOUNT_CARD_OPEN,
            mapOf(Pair("partnerName", name), Pair("discountNumber", discountId))
        )
    }
    fun addDiscountToFavorites(name: String, discountId: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BONUSES_DISCOUNT_ADDED_TO_FAVORITES,
            mapOf(Pair("partnerName", name), Pair("discountNumber", discountId))
        )
    }
}
