/*
 * Sends any given event with one caller-named parameter, name mapped to id, plus the stored
 * premise fields.
 */
package analytics

class KeyValueAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackEvent(name: String, id: String, analyticsEvents: AnalyticsEvent) {
        analyticsSender.sendEventWithPremise(analyticsEvents, mapOf(name to id))
    }
}
