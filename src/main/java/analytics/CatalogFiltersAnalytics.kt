/*
 * Maps each ActionListener callback to one catalog-filters event. All but onMessage call track
 * with no parameters. No state is kept, so the callbacks may fire in any order or repeatedly.
 */
package analytics

import app.listeners.ActionListener

class CatalogFiltersAnalytics(private val analyticsSender: AnalyticsSender) : ActionListener {
    override fun onStop() {
        analyticsSender.track(AnalyticsEvent.BUYER_CATALOG_FILTERS_BACK_CLICK)
    }

    override fun onPause() {
        analyticsSender.track(AnalyticsEvent.BUYER_CATALOG_FILTERS_SWIPE)
    }

    /**
     * The name argument is reported under the key filter name through sendEvent.
     */
    override fun onMessage(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_FILTER_SHOW_ALL_CLICK,
            mapOf(Pair("filter name", name))
        )
    }

    override fun onResume() {
        analyticsSender.track(AnalyticsEvent.BUYER_CATALOG_FILTERS_CLEAR)
    }

    override fun onStart() {
        analyticsSender.track(AnalyticsEvent.BUYER_CATALOG_FILTERS_SYSTEM_BACK)
    }

    override fun onClose() {
        analyticsSender.track(AnalyticsEvent.BUYER_CATALOG_FILTERS_APPLY)
    }
}
