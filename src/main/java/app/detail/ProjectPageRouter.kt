package app.detail

import app.fragments.FragmentRouter
import app.fragments.JournalNavigator
import app.fragments.ProjectRouter
import app.fragments.ReviewRouter
import app.fragments.StaticPageScreen
import app.navigation6.ImageGalleryScreen
import browser.fragment.WebPageScreen
import navigation4.RootNavigator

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
 * sales offices), on the tree's router for them, app.navigation2.JournalNavigatorImpl: the journal's
 * construction progress page, the project's complex map (app.selection.ProjectScreen) and its sales
 * offices (projects.ProjectDetailsScreen).
 */
class ProjectLocationRouter(private val journal: JournalNavigator) : ProjectRouter {
    override fun back() = journal.openJournalProgress()

    override fun openProject(projectId: String) = journal.openProjectPage(projectId)

    override fun openProjectWithSlug(projectId: String, projectSlug: String) =
        journal.openProjectDetails(projectId, projectSlug)
}
