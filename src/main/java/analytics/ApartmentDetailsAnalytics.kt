/*
 * Forwards apartment-details interactions, received through the AnalyticsTracker interface, to the
 * injected AnalyticsSender. Clicks that carry no data go through track with only an event
 * constant. Clicks about a specific premise, gallery chip or payment type go through sendEvent
 * with a small map of named string parameters. The class keeps no state of its own, so calls may
 * come in any order, and each one makes exactly one sender call.
 */
package analytics

import apartment.AnalyticsTracker

class ApartmentDetailsAnalytics(private val analyticsSender: AnalyticsSender) : AnalyticsTracker {
    override fun onApartmentReserveClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_RESERVE_CLICK)
    }

    override fun onApartmentContactClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_CONTACT_CLICK)
    }

    /**
     * The id and article are passed through unchanged under the keys premise id and premise
     * article, and mapOf keeps that insertion order.
     */
    override fun onApartmentDetailsClick(id: String, article: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_CLICK,
            mapOf(
                Pair("premise id", id),
                Pair("premise article", article),
            )
        )
    }

    override fun onGalleryChipClick(chip: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_GALLERY_CHIP_CLICK,
            mapOf(
                Pair("clicked chip name", chip)
            )
        )
    }

    /**
     * Builds the same two-key map as onApartmentDetailsClick; only the event constant differs.
     */
    override fun onSimilarClick(id: String, article: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_SIMILAR_CLICK,
            mapOf(
                Pair("premise id", id),
                Pair("premise article", article),
            )
        )
    }

    override fun onBannerRenovationClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_BANNER_RENOVATION_CLICK)
    }

    /**
     * The argument is recorded under selected payment type, not as a premise id.
     */
    override fun onPaymentSelected(id: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_APARTMENT_DETAILS_PAYMENT_SELECTED,
            mapOf(
                Pair("selected payment type", id)
            )
        )
    }

    override fun onAllSimilarClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_ALL_SIMILAR_CLICK)
    }

    override fun onFloorClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_APARTMENT_DETAILS_FLOOR_CLICK)
    }
}
