package analytics

import weltetra.NorbeRexListener

/**
 * Same banner click event, for the weltetra package's listener interface.
 */
class WelteTraReporter(private val analyticsSender: AnalyticsSender) : NorbeRexListener {
    override fun onNorbeRexClick(page: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BANNER_PREMISE_SELLING_CLICK, mapOf("page" to page))
    }
}
