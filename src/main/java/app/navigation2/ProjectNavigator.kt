/*
 * Implements EventLogger with navigation only: logInfo opens a StaticPageScreen and logError opens
 * a ProjectPremiseRoute, both for the given project slug.
 */
package app.navigation2

import navigation4.RootNavigator
import app.fragments.StaticPageScreen
import payment3.ProjectPremiseRoute
import app.slug.EventLogger

internal class ProjectNavigator(
   private val navigator: RootNavigator,
) : EventLogger {

   override fun logInfo(projectSlug: String) {
      navigator.setScreen(StaticPageScreen(projectSlug))
   }

   override fun logError(projectSlug: String) {
      navigator.setScreen(ProjectPremiseRoute(projectSlug))
   }
}
