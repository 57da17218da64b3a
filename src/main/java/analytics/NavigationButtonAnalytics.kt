/*
 * Implements NavigationButtonListener by sending a fixed event for back and share clicks through
 * track, so no user or premise parameters are attached.
 */
package analytics

import navigation.NavigationButtonListener

class NavigationButtonAnalytics(private val analyticsSender: AnalyticsSender) : NavigationButtonListener {
    override fun onBackClick() {
        analyticsSender.track(AnalyticsEvent.BUTTON_BACK_TO_PREVIOUS_PAGE_CLICK)
    }

    override fun onShareClick() {
        analyticsSender.track(AnalyticsEvent.BUTTON_SHARE_CLICK)
    }
}
