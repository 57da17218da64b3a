/*
 * Opens either a project screen for a slug or the no-project screen, pushing each one with
 * navigateTo; neither method keeps any state.
 */
package app.navigation

import placeholder.ProjectNavigationRouter
import app.ui.callbacks.ProjectScreen
import noproject.NoProjectScreen
import navigator.AppNavigator

class ProjectNavigationRouterImpl(
    private val navigator: AppNavigator
) : ProjectNavigationRouter {

    override fun openProject(slug: String) {
        navigator.navigateTo(ProjectScreen(slug))
    }

    override fun openNoProject() {
        navigator.navigateTo(NoProjectScreen())
    }
}
