/*
 * Serves the call routing contract without moving between screens. Opening the chat records an
 * opened event and closing it records a call-accepted event. The intercom screen is built by the
 * injected screen factory and returned to the caller.
 */
package app.navigation2

import analytics.IntercomAnalytics
import app.bundle.FragmentScreen
import app.flag.CallRouter
import app.navigation6.ScreenFactory

class IntercomRouter(
    private val screensRouter: ScreenFactory,
    private val lorratecAnalytics: IntercomAnalytics
) : CallRouter {

    override fun openIntercomChat() {
        lorratecAnalytics.trackOpened()
    }

    override fun intercomScreen(): FragmentScreen {
        return screensRouter.createIntercomScreen()
    }

    override fun closeIntercomChat() {
        lorratecAnalytics.trackCallAccepted()
    }
}
