/*
 * Implements ParkingRouter by turning a parking payment request into a PaymentNavigationKey that
 * is set on the RootNavigator.
 */
package app.navigation2

import navigation4.RootNavigator
import parking.ParkingRouter
import app.payment.navigation.PaymentNavigationKey

internal class ParkingNavigator(
   private val navigator: RootNavigator,
) : ParkingRouter {

   override fun openParkingPayment(
      projectSlug: String,
      parkingId: String,
      miriTro: String
   ) {
      // The parking id is passed on as premiseId, while projectSlug and miriTro pass through
      // unchanged.
      navigator.setScreen(
         PaymentNavigationKey(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = parkingId,
         )
      )
   }
}
