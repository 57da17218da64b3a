package analytics

class ServiceClickAnalytics(private val analyticsSender: AnalyticsSender) :
    serviceclick.ServiceLogListener,
    servicetracking.ServiceLogListener,
    servicelog.ServiceLogListener,
    serviceevents.ServiceLogListener {
    /**
     * One override serves all four listener interfaces, which declare the same logEvent signature.
     */
    override fun logEvent(id: String, name: String, type: String, source: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.SERVICE_CLICK,
            mapOf(
                "service_id" to id,
                "service_name" to name,
                "service_type" to type,
                "event_source" to source,
            )
        )
    }
}
