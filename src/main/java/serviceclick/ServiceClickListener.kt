package serviceclick

/**
 * A service's click, reported to analytics (implemented by analytics.ServiceClickAnalytics).
 */
interface ServiceClickListener {
    fun logEvent(id: String, name: String, type: String, source: String)
}
