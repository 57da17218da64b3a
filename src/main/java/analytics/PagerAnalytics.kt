/*
 * Translates each PagerListener click into one track call with a CALDANO event constant and no
 * parameters. The six callbacks are independent, and the class holds only the sender, so they may
 * be invoked in any order.
 */
package analytics

import pager.PagerListener

class PagerAnalytics(private val analyticsSender: AnalyticsSender) : PagerListener {
    override fun onPagerFavoritesClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_FAVORITES_CLICK)
    }

    override fun onPagerHomeClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_HOME_CLICK)
    }

    override fun onPagerBackClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_BACK_CLICK)
    }

    override fun onPagerProjectsClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_PROJECTS_CLICK)
    }

    override fun onPagerCatalogClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_CATALOG_CLICK)
    }

    override fun onPagerNewsClick() {
        analyticsSender.track(AnalyticsEvent.CALDANO_NEWS_CLICK)
    }
}
