package app.navigation2

import app.config.features.GlobalNavigationFlag
import app.fragments.StaticPageScreen
import app.nav2.NavSection
import app.navigation9.NavigationHandler
import app.resources2.ViewModelCache
import app.screen.ListingScreen
import navigation4.RootNavigator
import profile.ProfileScreen
import ui.state.postContent

/**
 * Реализация [NavigationHandler]
 *
 * @property navigator Контроллер навигации
 * @property globalNavigationFeatureToggle Переключатель глобальной навигации
 * @property resultsBuffer Буфер результатов, из которого берётся канал смены страницы
 */
class BuyerNavigatorImpl(
    private val navigator: RootNavigator,
    private val globalNavigationFeatureToggle: GlobalNavigationFlag,
    private val resultsBuffer: ViewModelCache
): NavigationHandler {

    /**
     * The channel is looked up once, at construction, by NavSection's class name plus this fixed
     * tag.
     */
    private val pageChangeResult = resultsBuffer.getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page")

    /**
     * Открываем страницу с указанным slug
     *
     * @param slug Идентификатор страницы
     */
    override fun navigateTo(slug: String) {
        navigator.setScreen(StaticPageScreen(slug))
    }

    /**
     * Открываем экран списка
     */
    override fun navigateBack() {
        // Despite the name, this does not go back in the stack. It opens ListingScreen with its
        // default arguments.
        navigator.setScreen(ListingScreen())
    }

    /**
     * При включённой глобальной навигации переключает страницу на проекты,
     * иначе открывает экран профиля
     */
    override fun closeScreen() {
        // The flag is read on every call, so a change takes effect on the next call. When it is
        // on, no screen is opened; only NavSection.PROJECTS is posted.
        if (globalNavigationFeatureToggle.isEnabled()) {
            pageChangeResult.postContent(NavSection.PROJECTS)
        } else {
            navigator.setScreen(ProfileScreen)
        }
    }
}
