package projects

/**
 * What the screen reports to analytics (implemented by analytics.ProjectsAnalytics).
 */
interface ProjectsListener {
    fun onProjectsMapClick()
    fun onProjectsSwipe()
    fun onProjectsSystemBack()
    fun onProjectsBackClick()
}
