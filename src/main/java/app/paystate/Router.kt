package app.paystate

/**
 * Leaves the payment state screen for the payments screen; app.navigation2.PaymentsNavigator implements it.
 */
interface Router {
    fun openPaymentsScreen(present: Boolean)
}
