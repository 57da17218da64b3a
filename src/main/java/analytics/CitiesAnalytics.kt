/*
 * Sends cities-list events for the ResultListener callbacks. The two parameterless callbacks use
 * track, and onError reports the chosen city through sendEventWithPremise under selected city
 * name.
 */
package analytics

import app.callbacks2.ResultListener

class CitiesAnalytics(private val analyticsSender: AnalyticsSender) : ResultListener {
    override fun onCancel() {
        analyticsSender.track(AnalyticsEvent.BUYER_CITIES_LIST_OPEN)
    }

    override fun onComplete() {
        analyticsSender.track(AnalyticsEvent.BUYER_CITIES_LIST_CANCEL)
    }

    override fun onError(city: String) {
        analyticsSender.sendEventWithPremise(
            AnalyticsEvent.BUYER_CITIES_LIST_SELECT,
            mapOf(Pair("selected city name", city))
        )
    }
}
