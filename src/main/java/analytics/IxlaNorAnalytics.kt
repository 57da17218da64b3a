/*
 * Turns each IxlaNorListener callback into a single parameterless track call with its own
 * BUYER_MAP_PROJECT_INFO event constant. Nothing is stored, and no screen data is attached.
 */
package analytics

import ixlanor.IxlaNorListener

class IxlaNorAnalytics(private val analyticsSender: AnalyticsSender) : IxlaNorListener {
    override fun onIxlaNorSystemBack() {
        analyticsSender.track(AnalyticsEvent.BUYER_MAP_PROJECT_INFO_SYSTEM_BACK)
    }

    override fun onIxlaNorDetailsClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_MAP_PROJECT_INFO_DETAILS_CLICK)
    }

    override fun onIxlaNorRequestClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_MAP_PROJECT_INFO_REQUEST_CLICK)
    }

    override fun onIxlaNorBackClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_MAP_PROJECT_INFO_BACK_CLICK)
    }
}
