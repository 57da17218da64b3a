package app.tabs2

import app.route.PremiseReservationRoute
import navigation4.RootNavigator

/**
 * The news list's navigation: a news item opens its page by slug (app/newsdetail, through
 * app.route.PremiseReservationRoute, as app.navigation2.SlugNavigator opens it).
 */
class TabsRouterImpl(private val navigator: RootNavigator) : TabsRouter {
    override fun openNews(slug: String) {
        navigator.setScreen(PremiseReservationRoute(slug))
    }
}
