/*
 * Opens the projects list, the office comparison and the project detail, each through navigateTo.
 * The list is always opened as clickable.
 */
package app.navigation

import model.Office
import projects.ProjectsRouter
import officecomparison.OfficeComparisonScreen
import app.screens.ProjectDetailScreen
import projectslist.ProjectsListScreen
import navigator.AppNavigator

class ProjectsRouterImpl(
    private val navigator: AppNavigator,
) : ProjectsRouter {
    override fun openProjectsList() = navigator.navigateTo(ProjectsListScreen(isClickable = true))

    /**
     * officeFrom may be null and is passed on without checks; office is required.
     */
    override fun openOfficeComparison(office: Office, officeFrom: Office?) = navigator.navigateTo(
        screen = OfficeComparisonScreen(office = office, officeFrom = officeFrom),
    )

    override fun openProjectDetail(projectSlug: String) = navigator.navigateTo(
        ProjectDetailScreen(projectSlug = projectSlug),
    )
}
