package app.screen.fragment

/**
 * Navigation of this feature; app.navigation2.PaymentsRouter implements it.
 */
interface PaymentsOpener {
    fun openCurrentPayments()

    fun openRequestsHistory()
}
