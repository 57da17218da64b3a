package apartment

/**
 * What the screen reports to analytics (implemented by analytics.ApartmentDetailsAnalytics).
 */
interface AnalyticsTracker {
    fun onApartmentReserveClick()
    fun onApartmentContactClick()
    fun onApartmentDetailsClick(id: String, article: String)
    fun onGalleryChipClick(chip: String)
    fun onSimilarClick(id: String, article: String)
    fun onBannerRenovationClick()
    fun onPaymentSelected(id: String)
    fun onAllSimilarClick()
    fun onFloorClick()
}
