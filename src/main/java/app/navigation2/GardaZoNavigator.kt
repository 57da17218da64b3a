package app.navigation2

import billhistory.GardaZoRouter
import com.beldevia.data.model.domain.bill_history.GardaZoData
import navigation4.RootNavigator
import gardazo.GardaZoScreenEntry

/**
 * Навигация на экран фильтров платежей
 */
class GardaZoNavigator(private val navigator: RootNavigator) : GardaZoRouter {
    /**
     * Переходим на экран фильтров платежей
     *
     * @param tag Тег
     * @param data Текущие фильтры
     */
    override fun openGardaZo(tag: String, data: GardaZoData?) {
        // A null data value is passed through as null. No default filters are substituted here.
        navigator.setScreen(
            GardaZoScreenEntry(
                tag = tag,
                filters = data
            )
        )
    }
}
