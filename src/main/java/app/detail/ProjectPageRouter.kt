package app.detail

import app.fragments.FragmentRouter
import app.fragments.ProjectRouter
import app.fragments.ReviewRouter
import app.fragments.StaticPageScreen
import app.navigation6.ImageGalleryScreen
import app.selection.ProjectScreen
import browser.fragment.WebPageScreen
import navigation4.RootNavigator
import timber.log.Timber

/**
 * The project page's sections' router ([FragmentRouter], [ReviewRouter]): back to the buyer pager
 * (the objects section has posted the catalogue page and its filter), another project's page, a link
 * (the 3D tour) in the app's web page, the gallery of the project's images.
 */
class ProjectPageRouter(private val navigator: RootNavigator) : FragmentRouter, ReviewRouter {
    override fun goBack() = navigator.goBack()

    override fun openProject(slug: String) = navigator.setScreen(StaticPageScreen(slug))

    override fun openUrl(url: String) = navigator.setScreen(WebPageScreen(url, url))

    override fun openGallery(position: Int, images: List<String>) =
        navigator.setScreen(ImageGalleryScreen(images, position))
}

/**
 * The location section's router (projects.ui.ProjectViewModel: construction progress, infrastructure,
 * sales offices). The tree's router for them, app.navigation2.JournalNavigatorImpl (openJournalProgress,
 * openProjectPage, openProjectDetails), stays out: its sales offices screen (projects.ProjectDetailsScreen)
 * is in no file. The infrastructure opens the project's complex map (app.selection.ProjectScreen) as
 * it does there; the other two only log.
 */
class ProjectLocationRouter(private val navigator: RootNavigator) : ProjectRouter {
    override fun back() = Timber.w("The construction progress screen is not in the build")

    override fun openProject(projectId: String) = navigator.setScreen(ProjectScreen(projectId))

    override fun openProjectWithSlug(projectId: String, projectSlug: String) =
        Timber.w("The sales offices screen is not in the build")
}
