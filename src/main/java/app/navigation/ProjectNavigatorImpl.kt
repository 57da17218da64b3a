/*
 * Opens a project either as its main screen or as its detail screen, using the same slug for both.
 */
package app.navigation

import app.core.AppNavigator
import app.project.ProjectNavigator
import app.screens.ProjectDetailScreen
import app.ui.callbacks.ProjectScreen

internal class ProjectNavigatorImpl(
    private val navigator: AppNavigator
) :
    ProjectNavigator {

    override fun openProject(projectSlug: String) {
        navigator.navigate(ProjectScreen(projectSlug = projectSlug))
    }

    override fun openProjectDetails(projectSlug: String) {
        navigator.navigate(ProjectDetailScreen(projectSlug))
    }

}
