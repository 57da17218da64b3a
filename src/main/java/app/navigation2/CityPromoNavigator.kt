package app.navigation2

import city.fragment.CityFragmentProvider
import citynav.CityNavigator
import navigation4.RootNavigator
import promo3.CityPromoScreen

/**
 * Обработчик навигации по городам и промо-акциям
 *
 * @property navigator Основной навигационный сервис, управляющий стеком фрагментов
 */
class CityPromoNavigator(private val navigator: RootNavigator) : CityNavigator {

    /**
     * Переходим на страницу города, используя его slug
     *
     * @param citySlug Уникальный идентификатор города
     */
    override fun openCity(citySlug: String) {
        navigator.setScreen(CityFragmentProvider(citySlug = citySlug))
    }

    /**
     * Открываем страницу промо-акции в заданном городе
     *
     * @param promoSlug Уникальный идентификатор промо-акции
     * @param citySlug Уникальный идентификатор города
     */
    override fun openPromo(promoSlug: String, citySlug: String) {
        // The argument order is the reverse of this method's: citySlug goes first, then promoSlug.
        // Both are Strings, so a swap still compiles.
        navigator.setScreen(CityPromoScreen(citySlug, promoSlug))
    }
}
