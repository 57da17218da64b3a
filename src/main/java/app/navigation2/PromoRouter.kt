package app.navigation2

import navigation4.RootNavigator
import app.promo2.PromoCodeFragmentProvider
import app.promocode.PromoCodeRouter

class PromoRouter(
    private val navigator: RootNavigator,
) : PromoCodeRouter {

    /**
     * Goes through removeScreen with a promo provider built from the code and true, not setScreen.
     */
    override fun openPromo(promoCode: String) {
        navigator.removeScreen(PromoCodeFragmentProvider(promoCode, true))
    }
}
