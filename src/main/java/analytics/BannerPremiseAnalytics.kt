package analytics

import norberex.NorbeRexListener

/**
 * Forwards norberex banner clicks as BANNER_PREMISE_SELLING_CLICK, tagged with the page.
 */
class BannerPremiseAnalytics(private val analyticsSender: AnalyticsSender) : NorbeRexListener {
    override fun onNorbeRexClick(page: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BANNER_PREMISE_SELLING_CLICK, mapOf("page" to page))
    }
}
