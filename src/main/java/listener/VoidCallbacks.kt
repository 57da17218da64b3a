package listener

/**
 * What the screen reports to analytics (implemented by analytics.ProjectsMapAnalytics).
 */
interface VoidCallbacks {
    fun onProjectsMapSystemBack()
    fun onProjectsMapPointClick(name: String)
    fun onProjectsMapBackClick()
}
