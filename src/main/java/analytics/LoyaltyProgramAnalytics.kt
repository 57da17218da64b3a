/*
 * Forwards the loyalty listener's buy-with-points click as one tracked event with no parameters.
 */
package analytics

import loyalty.LoyaltyProgramListener

class LoyaltyProgramAnalytics(private val analyticsSender: AnalyticsSender) : LoyaltyProgramListener {

    override fun onBuyWithPointsClick() {
        analyticsSender.track(
            event = AnalyticsEvent.LOYALTY_PROGRAM_BUY_WITH_POINTS_CLICK
        )
    }

}
