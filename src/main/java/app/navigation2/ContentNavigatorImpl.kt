package app.navigation2

import app.errors.ErrorScreen
import app.filter.CategoryFilter
import app.filter.FilterData
import app.screen.ListingScreen
import app.navigation.FragmentScreen as CategoryScreen
import app.cities2.CitiesView
import navigation4.RootNavigator
import premises.SimilarPremisesScreen

/**
 * Реализация [CitiesView] поверх основной системы навигации
 *
 * @property navigator Основной контроллер навигации приложения
 */
class ContentNavigatorImpl(private val navigator: RootNavigator) : CitiesView {

    /**
     * Открываем экран по идентификатору и типу
     *
     * @param id   Идентификатор
     * @param type Тип
     */
    override fun showCity(id: String, type: CategoryFilter) {
        // The name says city, but this opens CategoryScreen with the id and filter type.
        navigator.setScreen(
            CategoryScreen(id, type)
        )
    }
    /**
     * Открываем экран списка
     *
     * @param indexId Флаг, передаваемый экрану
     */
    override fun showCitiesList(indexId: Boolean) {
        // The Boolean is forwarded as isNested.
        navigator.setScreen(
            ListingScreen(isNested = indexId)
        )
    }

    /**
     * Открываем экран с данными фильтра
     *
     * @param tag Тег
     * @param filterData Данные фильтра
     */
    override fun showError(tag: String, filterData: FilterData) {
        // Both the tag and the filter data go to ErrorScreen unchanged.
        navigator.setScreen(ErrorScreen(tag, filterData))
    }

    /**
     * Открываем экран деталей
     *
     * @param tag Тег
     * @param article Артикул
     * @param pk Первичный ключ
     * @param type Тип
     */
    override fun showCityDetails(
        tag: String,
        article: String,
        pk: String,
        type: CategoryFilter
    ) {
        // Three Strings are passed by position: tag, article, pk. A swap still compiles.
        navigator.setScreen(SimilarPremisesScreen(tag, article, pk, type))
    }
}
