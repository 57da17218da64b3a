package app.fragments2

import app.fragments.StaticPageScreen
import navigation4.RootNavigator

/**
 * The projects map's [Attachment]: a tapped marker (its id is the project's slug,
 * app.premises.mapping.toDisplayModel) opens that project's page.
 */
class ProjectsMapRouter(private val navigator: RootNavigator) : Attachment {
    override fun openProject(id: String) {
        navigator.setScreen(StaticPageScreen(id))
    }
}
