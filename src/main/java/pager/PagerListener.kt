package pager

/**
 * What the screen reports to analytics (implemented by analytics.PagerAnalytics).
 */
interface PagerListener {
    fun onPagerFavoritesClick()
    fun onPagerHomeClick()
    fun onPagerBackClick()
    fun onPagerProjectsClick()
    fun onPagerCatalogClick()
    fun onPagerNewsClick()
}
