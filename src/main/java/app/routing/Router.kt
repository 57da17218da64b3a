package app.routing

/**
 * Navigation of the security settings screen (app.settings.SettingsSecurityViewModel): back, and
 * the PIN screens (setting a PIN, checking it with the result under requestKey).
 */
interface Router {
    fun goBack()

    fun openPinSetup()

    fun openPinCheck(requestKey: String)
}
