package parking

/**
 * What the screen reports to analytics (implemented by analytics.ParkingAnalytics).
 */
interface ParkingListener {
    fun onParkingReserveClick()
}
