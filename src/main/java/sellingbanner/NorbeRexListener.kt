package sellingbanner

/**
 * What the screen reports to analytics (implemented by analytics.WelteTraTracker).
 */
interface NorbeRexListener {
    fun onNorbeRexClick(page: String)
}
