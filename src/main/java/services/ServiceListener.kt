package services

/**
 * What the screen reports to analytics (implemented by analytics.ServiceAnalytics2).
 */
interface ServiceListener {
    fun onServiceClick(id: String, name: String, type: String, source: String)
    fun onCategoryServiceClick(id: String, name: String, category_service_is_partner: Boolean)
}
