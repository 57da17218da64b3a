/*
 * Sends one parameterless event through sendEvent per method: opened and call accepted.
 */
package analytics

class IntercomAnalytics(private val analyticsSender: AnalyticsSender) {

    fun trackOpened() {
        analyticsSender.sendEvent(AnalyticsEvent.LORRATEC_OPENED)
    }

    fun trackCallAccepted() {
        analyticsSender.sendEvent(AnalyticsEvent.LORRATEC_CALL_ACCEPTED)
    }
}
