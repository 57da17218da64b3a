package app.navigation2

import app.fragments2.SlugNavigator
import app.slug.SlugScreen
import navigation4.RootNavigator

/**
 * Реализация SlugNavigator
 *
 * @property navigator Основной контроллер навигации
 */
class SlugScreenNavigator(
    private val navigator: RootNavigator
) : SlugNavigator {

    /**
     * Переходит к странице с заданным slug
     *
     * @param slug Идентификатор страницы
     */
    override fun openSlugScreen(slug: String) {
        // The slug is forwarded unchanged. This builds SlugScreen, not StaticPageScreen as
        // JournalNavigatorImpl.openSlug does.
        navigator.setScreen(SlugScreen(slug = slug))
    }
}
