package loyalty

/**
 * What the screen reports to analytics (implemented by analytics.LoyaltyProgramAnalytics).
 */
interface LoyaltyProgramListener {
    fun onBuyWithPointsClick()
}
