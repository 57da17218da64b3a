package norberex

/**
 * What the screen reports to analytics (implemented by analytics.BannerPremiseAnalytics).
 */
interface NorbeRexListener {
    fun onNorbeRexClick(page: String)
}
