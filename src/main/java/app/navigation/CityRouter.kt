/*
 * Implements CityNavigation by forwarding to a city list screen or a promo screen, both chosen by
 * slug.
 */
package app.navigation

import city.CityNavigation
import promo.PromoScreen
import routing.AppNavigator
import citylist.CityListScreen

class CityRouter(private val navigator: AppNavigator) : CityNavigation {

    override fun openCity(citySlug: String) {
        navigator.forward(CityListScreen(citySlug))
    }

    override fun openPromo(promoSlug: String, citySlug: String) {
        // PromoScreen takes the city slug first, which is the reverse of this method's parameter
        // order.
        navigator.forward(PromoScreen(citySlug, promoSlug))
    }
}
