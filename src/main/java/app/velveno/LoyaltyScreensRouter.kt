package app.velveno

import app.locks.ProvidersTab
import navigation4.RootNavigator

/** After the loyalty offer is accepted: the loyalty programme's screen, under the offer's tag. */
class LoyaltyScreensRouter(private val navigator: RootNavigator) : ScreensRouter {
    override fun navigateTo(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }
}
