/*
 * Maps the two ProjectsRouter calls to navigator.setScreen: a slug opens a static page for that
 * slug, and openIntro opens the projects map screen.
 */
package app.navigation2

import projects.ProjectsRouter
import app.fragments.StaticPageScreen
import app.fragments2.ProjectsMapScreen
import navigation4.RootNavigator

class HelpRouter(private val navigator: RootNavigator) : ProjectsRouter {

    override fun openSlugPage(slug: String) {
        navigator.setScreen(StaticPageScreen(slug))
    }

    override fun openIntro() {
        navigator.setScreen(ProjectsMapScreen())
    }
}
