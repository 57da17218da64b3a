/*
 * The class implements four interfaces, and its only override, logEvent, turns each call into a
 * SERVICE_CLICK event. It sends id, name, type and source under snake_case keys alongside the
 * stored user and premise fields.
 */
package analytics

class ServiceClickAnalytics(private val analyticsSender: AnalyticsSender) :
    serviceclick.ServiceClickListener,
    tracking.ServiceClickTracker,
    app.logging.tagged.TaggedLogSink,
    app.notify.Notifier {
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
