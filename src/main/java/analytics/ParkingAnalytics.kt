/*
 * Sends the parking reserve click as one parameterless track call.
 */
package analytics

import parking.ParkingListener

class ParkingAnalytics(private val analyticsSender: AnalyticsSender) : ParkingListener {
    override fun onParkingReserveClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PARKING_DETAILS_RESERVE_CLICK)
    }
}
