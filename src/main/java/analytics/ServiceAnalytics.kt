/*
 * Reports service document loads, appeal creation and proceed clicks through sendEventWithPremise.
 * All three send the service id under "servicesID". The latter two also send the name under
 * "serviceName", so events can be grouped by id across methods.
 */
package analytics

class ServiceAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackDocumentLoaded(id: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.SERVICE_DOCUMENT_LOADED, mapOf("servicesID" to id))
    }

    fun trackAppealCreated(id: String, name: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.SERVICE_APPEAL_CREATED,
            mapOf(
                "servicesID" to id,
                "serviceName" to name,
            )
        )
    }

    fun trackProceedClick(id: String, name: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.SERVICE_PROCEED_CLICKED,
            mapOf(
                "servicesID" to id,
                "serviceName" to name,
            )
        )
    }
}
