/*
 * Opens the payments list on its current-payments tab, either pushing or presenting the same
 * screen depending on the caller's flag.
 */
package app.navigation

import app.core.AppNavigator
import app.payments.PaymentsNavigator
import app.paymentslist.PaymentsScreen
import app.paymenttabs.PaymentsTab

internal class PaymentsNavigatorImpl(
    private val navigator: AppNavigator
) : PaymentsNavigator {

    override fun openPaymentsScreen(asPush: Boolean) {
        val screen = PaymentsScreen(tab = PaymentsTab.PAYMENTS_CURRENT)
        if (asPush) {
            navigator.push(screen)
        } else {
            navigator.present(screen)
        }
    }

}
