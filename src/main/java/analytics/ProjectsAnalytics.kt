/*
 * Maps each ProjectsListener callback to one parameterless QUAMETIA event sent with track. The
 * class holds only the sender, and no data is attached.
 */
package analytics

import projects.ProjectsListener

class ProjectsAnalytics(private val analyticsSender: AnalyticsSender) : ProjectsListener {
    override fun onProjectsMapClick() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_MAP_CLICK)
    }

    override fun onProjectsSwipe() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_SWIPE)
    }

    override fun onProjectsSystemBack() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_SYSTEM_BACK)
    }

    override fun onProjectsBackClick() {
        analyticsSender.track(AnalyticsEvent.QUAMETIA_BACK_CLICK)
    }
}
