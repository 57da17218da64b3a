/*
 * Sends QUAMETIA map events for the VoidCallbacks callbacks. Back actions go through track, and a
 * tapped map point reports its name through sendEvent under project name.
 */
package analytics

import listener.VoidCallbacks

class ProjectsMapAnalytics(private val analyticsSender: AnalyticsSender) : VoidCallbacks {
    override fun onProjectsMapSystemBack() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_MAP_SYSTEM_BACK)
    }

    override fun onProjectsMapPointClick(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.QUAMETIA_MAP_POINT_CLICK,
            mapOf(Pair("project name", name))
        )
    }

    override fun onProjectsMapBackClick() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_MAP_BACK_CLICK)
    }
}
