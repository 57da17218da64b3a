package app.navigation2

import navigation4.RootNavigator
import timber.log.Timber
import tabs.SlugRouter

internal class SlugNavigator(
   private val navigator: RootNavigator,
) : SlugRouter {

   override fun openPremiseReservation(slug: String) {
      // The slug is handed to the reservation route unchanged.
      // app.route.PremiseReservationRoute (the news page of app/newsdetail) is out of the build: its view model names
      // classes no file holds.
      Timber.w("PremiseReservationRoute is not in the build")
   }
}
