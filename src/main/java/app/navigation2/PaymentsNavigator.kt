/*
 * Implements the paystate Router by opening the current-payments ParamsScreen, either presented or
 * swapped in through replaceScreen, as present chooses.
 */
package app.navigation2

import app.nav.Event
import navigation4.RootNavigator
import app.navigation3.ParamsScreen
import app.paystate.Router

internal class PaymentsNavigator(
   private val navigator: RootNavigator,
) : Router {

   override fun openPaymentsScreen(present: Boolean) {
      // Both branches use the same screen, and only the navigator call differs.
      val screen = ParamsScreen(Event.PAYMENTS_CURRENT)
      if (present) {
         navigator.presentScreen(screen)
      } else {
         navigator.replaceScreen(screen)
      }
   }
}
