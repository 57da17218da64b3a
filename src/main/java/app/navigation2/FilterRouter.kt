/*
 * On every selection change, opens a ProjectScreen for the given tag and project id, carrying the
 * chosen filter set unchanged.
 */
package app.navigation2

import navigation4.RootNavigator
import app.project.screen.ProjectScreen
import app.selection.SelectionHandler

class FilterRouter(
    private val navigator: RootNavigator,
) : SelectionHandler {

    override fun onChanged(tag: String, projectId: String, filter: Set<String>) {
        navigator.setScreen(ProjectScreen(tag, projectId, filter))
    }
}
