package app.navigation2

import app.garrovan.CityStorage
import app.fragments.JournalNavigator
import app.fragments.StaticPageScreen
import app.web.UrlScreen
import obronex.ObroNexWebScreen
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import payment3.ProjectPremiseRoute
import projects.ProjectDetailsScreen
import app.selection.ProjectScreen

/**
 * Класс, реализующий навигацию для страниц журнала
 *
 * @property navigator Основная система переходов между экранами
 * @property cityStorage Хранилище текущего города
 */
class JournalNavigatorImpl(
    private val navigator: RootNavigator,
    private val cityStorage: CityStorage
) : JournalNavigator {

    /**
     * Открываем страницу с заданным slug
     *
     * @param slug Уникальный идентификатор страницы
     */
    override fun openSlug(slug: String) {
        navigator.setScreen(StaticPageScreen(slug = slug))
    }

    /**
     * Переходим к веб-странице по заданной ссылке
     *
     * @param url URL веб-страницы для отображения
     */
    override fun openWebView(url: String) {
        // Only this method asks UrlScreen to add UTM parameters. PaymentNavigatorImpl.openWebUrl
        // leaves addUtm at its default.
        navigator.setScreen(UrlScreen(url = url, openInApp = true))
    }

    /**
     * Открываем страницу прогресса строительства в журнале для текущего города
     * Если город не задан, slug в ссылке остаётся пустым
     */
    override fun openJournalProgress() {
        val slug = cityStorage.loadCity()?.slug
        val link = "https://realty.example/${slug ?: ""}/webview/journal/progress/"
        navigator.setScreen(ObroNexWebScreen(url = link))
    }

    /**
     * Открываем просмотр изображений по ссылкам на URL
     *
     * @param position Начальная позиция для просмотра изображений
     * @param images Список URL изображений для отображения
     */
    override fun openImageViewer(position: Int, images: List<String>) {
        // Each URL is wrapped as ViewerItem.Image. position is not range-checked here, and an
        // empty list is passed through.
        navigator.setScreen(ImageViewerScreen(
            position = position,
            items = images.map { ViewerItem.Image(it) }
        ))
    }

    /**
     * Показываем главный экран
     */
    override fun openDefault() {
        // This uses presentScreen, the same as AnnotationNavigatorImpl.onDone, not setScreen.
        navigator.presentScreen(SolsaNiaScreen())
    }

    /**
     * Открываем проект по slug
     *
     * @param slug Slug проекта
     */
    override fun openProject(slug: String) {
        // This route gets only the slug, while openProjectPage builds ProjectScreen from an id.
        navigator.setScreen(ProjectPremiseRoute(slug))
    }

    /**
     * Открываем экран деталей проекта
     *
     * @param projectId Идентификатор проекта
     * @param projectSlug Slug проекта
     */
    override fun openProjectDetails(projectId: String, projectSlug: String) {
        navigator.setScreen(ProjectDetailsScreen(projectId, projectSlug))
    }

    /**
     * Переходим на страницу проекта по идентификатору
     *
     * @param projectId Идентификатор проекта для отображения
     */
    override fun openProjectPage(projectId: String) {
        navigator.setScreen(ProjectScreen(projectId))
    }

    companion object
}
