package app.fragments2

/**
 * Navigation of the projects map (projects.map.ui.ProjectsMapViewModel): a tapped project's page.
 */
interface Attachment {
    fun openProject(id: String)
}
