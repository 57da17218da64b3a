/*
 * Handles global-navigation routes. Project and list screens are always pushed with navigateTo.
 * The projects section depends on a feature toggle that is read on each call: when it is on,
 * Section.PROJECTS goes as a result to a cached receiver, and when it is off, the placeholder
 * screen opens.
 */
package app.navigation

import globalnav.GlobalNavRouter
import placeholder.PlaceholderScreen
import app.ui.callbacks.ProjectScreen
import resultsender.ResultSender
import deeplink.ViewModelCache
import projectslist.ProjectsListScreen
import featuretoggles.GlobalNavigationFeatureToggle
import section.Section
import navigator.AppNavigator

class GlobalNavRouterImpl(
    private val navigator: AppNavigator,
    private val globalNavigationFeatureToggle: GlobalNavigationFeatureToggle,
    private val resultsBuffer: ViewModelCache,
) : GlobalNavRouter {
    /**
     * Looked up once at construction from the ViewModelCache, keyed by the Section class name and
     * a fixed tag, so every later send goes to that same receiver.
     */
    private val pagerChangeResults = resultsBuffer.getViewModel(type = Section::class.java.name, tag = "tag_caldano_change_page")

    override fun openProject(slug: String) {
        navigator.navigateTo(ProjectScreen(slug))
    }

    override fun openProjectsList() {
        navigator.navigateTo(ProjectsListScreen())
    }

    override fun openProjectsSection() {
        // With the toggle on, no screen is pushed and only the result is sent; with it off,
        // nothing is sent.
        if (globalNavigationFeatureToggle.isEnabled()) ResultSender.send(
            konsumer = pagerChangeResults,
            result = Section.PROJECTS,
        ) else navigator.navigateTo(
            screen = PlaceholderScreen,
        )
    }
}
