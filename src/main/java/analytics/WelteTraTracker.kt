/*
 * Implements the sellingbanner listener by sending BANNER_PREMISE_SELLING_CLICK with the clicked
 * page and the stored premise fields.
 */
package analytics

import sellingbanner.NorbeRexListener

class WelteTraTracker(private val analyticsSender: AnalyticsSender) : NorbeRexListener {
    override fun onNorbeRexClick(page: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BANNER_PREMISE_SELLING_CLICK, mapOf("page" to page))
    }
}
