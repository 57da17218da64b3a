/*
 * Reports bottom navigation tab clicks with one method per tab. Each sends its own event through
 * sendEventWithPremise without extra parameters, so the only parameters are the stored user and
 * premise fields.
 */
package analytics

class BottomNavAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackPaymentsClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BOTTOM_NAV_PAYMENTS_CLICKED)
    }

    fun trackMainClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BOTTOM_NAV_MAIN_CLICKED)
    }

    fun trackProfileClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BOTTOM_NAV_PROFILE_CLICKED)
    }

    fun trackRequestsClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BOTTOM_NAV_REQUESTS_CLICKED)
    }

    fun trackServicesClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.BOTTOM_NAV_SERVICES_CLICKED)
    }
}
