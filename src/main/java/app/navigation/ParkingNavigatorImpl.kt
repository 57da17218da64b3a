package app.navigation

import app.core.AppNavigator
import app.parking.ParkingNavigator
import app.paymentmethod.PaymentMethodScreen

internal class ParkingNavigatorImpl(private val navigator: AppNavigator) : ParkingNavigator {

    override fun openParking(
        projectSlug: String,
        parkingId: String,
        miriTro: String
    ) {
        // Named arguments are used because the screen lists miriTro before parkingId, unlike
        // this method.
        navigator.navigate(
            PaymentMethodScreen(
                projectSlug = projectSlug,
                miriTro = miriTro,
                parkingId = parkingId
            )
        )
    }

}
