/*
 * Reports each banner click from the listener as one tracked event without parameters.
 */
package analytics

import banner.BannerListener

class SiteBannerAnalytics(private val analyticsSender: AnalyticsSender) : BannerListener {

    override fun onBannerClick() {
        analyticsSender.track(
            event = AnalyticsEvent.BANNER_STRANA_SITE_CLICK
        )
    }

}
