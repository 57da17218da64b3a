/*
 * Opens a promo code by setting a PromoCodeFragmentProvider for that code on the root navigator,
 * always with true as its second argument.
 */
package app.navigation2

import navigation4.RootNavigator
import app.promo2.PromoCodeFragmentProvider
import app.promocode.PromoCodeRouter

class PromoRouter(
    private val navigator: RootNavigator,
) : PromoCodeRouter {

    override fun openPromo(promoCode: String) {
        navigator.setScreen(PromoCodeFragmentProvider(promoCode, true))
    }
}
