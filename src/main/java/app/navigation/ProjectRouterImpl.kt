/*
 * Implements ScreenCallbacks as navigation. Each callback opens a screen through AppNavigator no
 * matter what its name suggests, for example showTitle opens a project and showToast opens the
 * project menu. Only clearFocus reads outside state, the current city from CityStorage, which it
 * uses to build the journal-progress address.
 */
package app.navigation

import journal.JournalProgressScreen
import projects.ProjectSelectionScreen
import city.CityStorage
import tabs.SectionScreen
import app.screens.ProjectDetailScreen
import app.ui.callbacks.ProjectScreen
import app.ui.callbacks.ScreenCallbacks
import webview.WebViewScreen
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer.ImageViewerScreen
import projectmenu.ProjectMenuScreen
import navigator.AppNavigator

/**
 * Реализация роутера для [ScreenCallbacks]
 */
class ProjectRouterImpl(
    private val navigator: AppNavigator,
    private val cityStorage: CityStorage,
) : ScreenCallbacks {
    override fun showTitle(slug: String) {
        navigator.navigateTo(ProjectScreen(slug))
    }

    /**
     * The second argument of WebViewScreen is fixed to true here.
     */
    override fun showSubtitle(url: String) {
        navigator.navigateTo(WebViewScreen(url, true))
    }

    override fun clearFocus() {
        // If no city is stored or the stored city has no slug, orEmpty leaves this segment empty,
        // so the address is still built and nothing throws.
        val citySlug = cityStorage.currentCity()?.slug.orEmpty()
        val url = "https://realty.example/$citySlug/webview/journal/progress/"
        navigator.navigateTo(
            screen = JournalProgressScreen(url = url),
        )
    }

    override fun showItems(currentPosition: Int, images: List<String>) {
        // Each plain URL string is wrapped as ViewerItem.Image and the order is kept, so
        // currentPosition still points at the same image.
        val viewerItems = images.map { url -> ViewerItem.Image(url) }
        navigator.navigateTo(ImageViewerScreen(currentPosition, viewerItems))
    }

    /**
     * Uses replaceScreen with a default SectionScreen rather than pushing a new screen.
     */
    override fun showEmpty() = navigator.replaceScreen(SectionScreen())

    override fun showError(slug: String) = navigator.navigateTo(
        ProjectDetailScreen(projectSlug = slug),
    )

    override fun showDialog(projectId: String, projectSlug: String) {
        navigator.navigateTo(ProjectSelectionScreen(projectId, projectSlug))
    }

    override fun showToast(projectId: String) = navigator.navigateTo(ProjectMenuScreen(projectId))

    companion object
}
