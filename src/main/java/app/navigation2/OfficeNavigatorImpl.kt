package app.navigation2

import app.filter.MapMarkerData
import app.screen.ListingScreen
import navigation4.RootNavigator
import office.OfficeScreen
import payment3.ProjectPremiseRoute
import projects.OfficeNavigator

/**
 * Реализация OfficeNavigator с использованием RootNavigator
 *
 * @property navigator Контроллер навигации, отвечающий за управление стеком фрагментов
 */
class OfficeNavigatorImpl(
    private val navigator: RootNavigator
) : OfficeNavigator {

    /**
     * Открываем экран списка во вложенном режиме
     */
    override fun openMainScreen() {
        // The name says main screen, but this opens ListingScreen in nested mode.
        navigator.setScreen(ListingScreen(isNested = true))
    }

    /**
     * Открываем экран офиса
     *
     * @param office Офис, который мы хотим открыть
     * @param secondOffice Второй офис, если он есть
     */
    override fun openOffice(office: MapMarkerData, secondOffice: MapMarkerData?) {
        // secondOffice may be null and is passed through as is.
        navigator.setScreen(OfficeScreen(office, secondOffice))
    }

    /**
     * Переходим к проекту с указанным slug
     */
    override fun openProjectById(projectSlug: String) {
        // Only the slug is passed, the same as JournalNavigatorImpl.openProject, despite the
        // method name.
        navigator.setScreen(ProjectPremiseRoute(projectSlug))
    }
}
