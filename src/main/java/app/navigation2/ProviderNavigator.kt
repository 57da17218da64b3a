/*
 * Implements ProviderRouter by setting a SelreZaScreen on the RootNavigator, built from the title,
 * company id and provider type id it receives.
 */
package app.navigation2

import company.ProviderRouter
import navigation4.RootNavigator
import ui.selreza.SelreZaScreen

internal class ProviderNavigator(
   private val navigator: RootNavigator,
) : ProviderRouter {

   override fun openSelreZa(title: String, companyId: String, providerTypeId: String) {
      navigator.setScreen(SelreZaScreen(title, companyId, providerTypeId))
   }
}
