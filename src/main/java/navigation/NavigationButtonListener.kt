package navigation

/**
 * What the screen reports to analytics (implemented by analytics.NavigationButtonAnalytics).
 */
interface NavigationButtonListener {
    fun onBackClick()
    fun onShareClick()
}
