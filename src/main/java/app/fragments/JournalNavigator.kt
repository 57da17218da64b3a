package app.fragments

/**
 * Navigation of this feature; app.navigation2.JournalNavigatorImpl implements it.
 */
interface JournalNavigator {
    fun openSlug(slug: String)

    fun openWebView(url: String)

    fun openJournalProgress()

    fun openImageViewer(position: Int, images: List<String>)

    fun openDefault()

    fun openProject(slug: String)

    fun openProjectDetails(projectId: String, projectSlug: String)

    fun openProjectPage(projectId: String)
}
