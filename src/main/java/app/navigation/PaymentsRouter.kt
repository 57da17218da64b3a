/*
 * Implements PaymentsNavigation by forwarding to a PaymentsScreen. The two methods differ only in
 * the PaymentsType they pass: current payments or requests history.
 */
package app.navigation

import app.forward.PaymentsNavigation
import paymentstypes.PaymentsType
import payments.PaymentsScreen
import routing.AppNavigator

class PaymentsRouter(private val navigator: AppNavigator) : PaymentsNavigation {
    override fun openPaymentsCurrent() {
        navigator.forward(PaymentsScreen(PaymentsType.PAYMENTS_CURRENT))
    }

    override fun openRequestsHistory() {
        navigator.forward(PaymentsScreen(PaymentsType.REQUESTS_HISTORY))
    }
}
