/*
 * Reports service and category-service clicks through sendEventWithPremise. Its keys are
 * snake_case, unlike the space-separated keys of most other analytics classes.
 */
package analytics

import services.ServiceListener

class ServiceAnalytics2(private val analyticsSender: AnalyticsSender) : ServiceListener {
    override fun onServiceClick(
        id: String,
        name: String,
        type: String,
        source: String
    ) {
        // Passes four caller-supplied strings, including the event source, under service_id,
        // service_name, service_type and event_source.
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.SERVICE_CLICK,
            mapOf(
                Pair("service_id", id),
                Pair("service_name", name),
                Pair("service_type", type),
                Pair("event_source", source)
            )
        )
    }

    /**
     * The map mixes String and Boolean values, so its value type is inferred as a common supertype
     * rather than String. The partner flag is sent as a Boolean, not as text.
     */
    override fun onCategoryServiceClick(
        id: String,
        name: String,
        category_service_is_partner: Boolean
    ) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.CATEGORY_SERVICE_CLICK,
            mutableMapOf(
                Pair("category_service_id", id),
                Pair("category_service_name", name),
                Pair("category_service_is_partner", category_service_is_partner)
            )
        )
    }

}
