package tracking

/**
 * A service's click, reported to analytics (implemented by analytics.ServiceClickAnalytics).
 */
interface ServiceClickTracker {
    fun logEvent(id: String, name: String, type: String, source: String)
}
