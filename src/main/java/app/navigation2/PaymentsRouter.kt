/*
 * Opens the shared ParamsScreen through the navigator and picks its content by Event value:
 * PAYMENTS_CURRENT for current payments and REQUESTS_HISTORY for the request history.
 */
package app.navigation2

import app.nav.Event
import app.navigation3.ParamsScreen
import app.screen.fragment.PaymentsOpener
import navigation4.RootNavigator

class PaymentsRouter(
    private val navigator: RootNavigator
) : PaymentsOpener {

    override fun openCurrentPayments() {
        navigator.setScreen(ParamsScreen(Event.PAYMENTS_CURRENT))
    }

    override fun openRequestsHistory() {
        navigator.setScreen(ParamsScreen(Event.REQUESTS_HISTORY))
    }
}
