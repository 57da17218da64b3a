package parking

/**
 * Navigation of this feature; app.navigation2.ParkingNavigator implements it.
 */
interface ParkingRouter {
    fun openParkingPayment(projectSlug: String, parkingId: String, miriTro: String )
}
