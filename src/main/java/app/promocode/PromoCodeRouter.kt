package app.promocode

/**
 * Navigation of this feature; app.navigation2.PromoRouter implements it.
 */
interface PromoCodeRouter {
    fun openPromo(promoCode: String)
}
