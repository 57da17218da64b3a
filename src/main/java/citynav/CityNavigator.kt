package citynav

/**
 * Navigation of this feature; app.navigation2.CityPromoNavigator implements it.
 */
interface CityNavigator {
    fun openCity(citySlug: String)

    fun openPromo(promoSlug: String, citySlug: String)
}
