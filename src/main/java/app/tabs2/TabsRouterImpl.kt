package app.tabs2

import logging.Logger
import navigation4.RootNavigator

/**
 * The news list's navigation. The news page by slug (app/newsdetail) is not in the build yet, so a
 * click is only logged.
 */
class TabsRouterImpl(private val navigator: RootNavigator) : TabsRouter {
    override fun openNews(slug: String) {
        Logger.warn("News page $slug is not available")
    }
}
