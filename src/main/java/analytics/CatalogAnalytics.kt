/*
 * Implements analytics2.EventLogger for the catalog, and each override sends one catalog event
 * through sendEvent with string parameters. Every event carries a premise type key holding the
 * section or list type passed in. The sort, variant and premise clicks add one or two more keys.
 * The class holds only the sender and no state.
 */
package analytics

class CatalogAnalytics(private val analyticsSender: AnalyticsSender) : analytics2.EventLogger {
    override fun logScreen(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_SECTION_SWIPE,
            mapOf(Pair("premise type", name))
        )
    }

    /**
     * The variant goes under selected card variant, and the type goes under premise type.
     */
    override fun logEvent(variant: String, type: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_LIST_ITEM_VARIANT_CLICK,
            mapOf(
                Pair("selected card variant", variant),
                Pair("premise type", type),
            )
        )
    }

    override fun logError(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_SECTION_TAB_CLICK,
            mapOf(Pair("premise type", name))
        )
    }

    /**
     * Despite the override's name, this sends an ordinary one-off event with the selected sort and
     * the list type as its parameters.
     */
    override fun setUserProperty(selectedSort: String, listType: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_SORT_VARIANT_CLICK,
            mapOf(
                Pair("selected sort", selectedSort),
                Pair("premise type", listType),
            )
        )
    }

    override fun logClick(listType: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_FILTERS_CLICK,
            mapOf(Pair("premise type", listType))
        )
    }

    /**
     * Sends the premise's id, article and type together, in that key order.
     */
    override fun logPurchase(
        id: String,
        article: String,
        type: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CATALOG_PREMISE_CLICK,
            mapOf(
                Pair("premise id", id),
                Pair("premise article", article),
                Pair("premise type", type),
            )
        )
    }
}
