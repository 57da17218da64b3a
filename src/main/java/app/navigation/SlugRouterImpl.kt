/*
 * Opens SlugScreen for a project slug, passing the slug as projectSlug; the router keeps no state.
 */
package app.navigation

import slug.SlugScreen
import noproject.SlugRouter
import navigator.AppNavigator

class SlugRouterImpl(
    private val navigator: AppNavigator
) : SlugRouter {

    override fun openProjectSlug(slug: String) {
        navigator.navigateTo(screen = SlugScreen(projectSlug = slug))
    }
}
