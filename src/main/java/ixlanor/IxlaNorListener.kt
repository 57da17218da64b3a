package ixlanor

/**
 * What the screen reports to analytics (implemented by analytics.IxlaNorAnalytics).
 */
interface IxlaNorListener {
    fun onIxlaNorSystemBack()
    fun onIxlaNorDetailsClick()
    fun onIxlaNorRequestClick()
    fun onIxlaNorBackClick()
}
