/*
 * Implements SlugRouter by setting a PremiseReservationRoute for the given slug on the
 * RootNavigator.
 */
package app.navigation2

import navigation4.RootNavigator
import app.route.PremiseReservationRoute
import tabs.SlugRouter

internal class SlugNavigator(
   private val navigator: RootNavigator,
) : SlugRouter {

   override fun openPremiseReservation(slug: String) {
      navigator.setScreen(PremiseReservationRoute(slug))
   }
}
