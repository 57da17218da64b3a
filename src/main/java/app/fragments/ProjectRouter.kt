package app.fragments

/**
 * Navigation of the project page's location section (projects.ui.ProjectViewModel).
 */
interface ProjectRouter {
    fun back()

    fun openProject(projectId: String)

    fun openProjectWithSlug(projectId: String, projectSlug: String)
}
