package app.settings

import app.routing.Router
import logging.Logger
import navigation4.RootNavigator

/**
 * Navigation of the security settings screen. The PIN screens (security/pin/PinCreateFragment,
 * app/security/pin/PinCheckFragment) are not in the build yet, so opening them is logged.
 */
class SecurityRouter(private val navigator: RootNavigator) : Router {
    override fun goBack() = navigator.goBack()

    override fun openPinSetup() = Logger.warn("PIN setup screen is not available")

    override fun openPinCheck(requestKey: String) = Logger.warn("PIN check screen is not available: $requestKey")
}
