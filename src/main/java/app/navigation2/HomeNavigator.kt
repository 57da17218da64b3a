/*
 * Implements ContentRouter by presenting a new SolsaNiaScreen on the shared RootNavigator each
 * time openSolsaNia is called.
 */
package app.navigation2

import buyer.SolsaNiaScreen
import navigation4.RootNavigator
import app.route.ContentRouter

internal class HomeNavigator(
   private val navigator: RootNavigator,
) : ContentRouter {

   override fun openSolsaNia() {
      navigator.presentScreen(SolsaNiaScreen())
   }
}
