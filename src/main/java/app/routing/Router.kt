package app.routing

/** Where the security settings screen leads: the PIN setup, the PIN check for a result key, and back. */
interface Router {
    fun openPinSetup()

    fun openPinCheck(requestKey: String)

    fun goBack()
}
