/*
 * Implements NavigationHandler by reporting each callback as an apartment-advantages event with no
 * premise fields. onOpen and onSelect send the chip text under the same key "clicked chip name";
 * onBack and onClose send bare events through track.
 */
package analytics

import app.screens.NavigationHandler

class ApartmentAdvantagesAnalytics(private val analyticsSender: AnalyticsSender) : NavigationHandler {
    override fun onOpen(advantage: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_ADVANTAGES_TEXT_OPEN,
            mapOf("clicked chip name" to advantage)
        )
    }

    override fun onSelect(chip: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_ADVANTAGES_CHIP_CLICK,
            mapOf("clicked chip name" to chip)
        )
    }

    /**
     * onBack maps to the chips swipe event and onClose to the advantages swipe event.
     */
    override fun onBack() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_ADVANTAGES_CHIPS_SWIPE)
    }

    override fun onClose() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_ADVANTAGES_SWIPE)
    }
}
