package app.routing

/** Where the security settings screen leads: the PIN setup, the PIN check for a result key, and back. */
interface Router {
    fun openPinSetup()

    fun openPinCheck(requestKey: String)

    fun goBack()
/**
 * Navigation of the security settings screen (app.settings.SettingsSecurityViewModel): back, and
 * the PIN screens (setting a PIN, checking it with the result under requestKey).
 */
interface Router {
    fun goBack()

    fun openPinSetup()

    fun openPinCheck(requestKey: String)
}
