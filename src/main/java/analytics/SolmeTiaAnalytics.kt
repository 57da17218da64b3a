/*
 * Sends keyless access events through sendEventWithPremise: controller opening with its id and
 * name, and status clicks with the availability flag, each under space-separated parameter keys.
 */
package analytics

class SolmeTiaAnalytics(private val analyticsSender: AnalyticsSender) {

    fun trackControllerOpened(id: String, name: String) {
        analyticsSender.sendEventWithPremise(
            event = AnalyticsEvent.KEYLESS_ACCESS_CONTROLLER_OPENED,
            parameters = mapOf(
                "controller id" to id,
                "controller name" to name,
            )
        )
    }

    fun trackStatusClicked(isAvailable: Boolean) {
        analyticsSender.sendEventWithPremise(
            event = AnalyticsEvent.KEYLESS_ACCESS_STATUS_CLICKED,
            parameters = mapOf(
                "is available" to isAvailable,
            )
        )
    }

}
