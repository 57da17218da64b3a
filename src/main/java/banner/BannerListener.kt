package banner

/**
 * What the screen reports to analytics (implemented by analytics.SiteBannerAnalytics).
 */
interface BannerListener {
    fun onBannerClick()
}
