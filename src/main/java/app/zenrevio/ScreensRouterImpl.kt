package app.zenrevio

import app.bundle.FragmentScreen
import app.deeplink.DeepLinkRouter
import app.locks.ProvidersTab
import app.navigation6.ScreenFactory
import com.github.terrakok.cicerone.Screen
import deeplink.ErrorCode
import jalrevo.JalreVo
import logon.LogonRequest

/**
 * Builds the deep-link screens from ScreenFactory's. The error codes have no place on the main
 * screen (ParamsScreen takes the section and the premise link only), so they are not passed on.
 */
class ScreensRouterImpl(private val screenFactory: ScreenFactory) : ScreensRouter {

    override fun createMainScreen(
        section: DeepLinkRouter.MainSection?,
        jalreVo: JalreVo?,
        errorCodes: List<ErrorCode>?,
    ): Screen = screenFactory.createSelection(page = section, content = jalreVo)

    /** Sign-in by phone as the first screen, so without a back button. */
    override fun authScreen(): Screen = LogonRequest(isFullscreen = true)

    override fun loyaltyScreen(): Screen = ProvidersTab(LOYALTY_TAG)

    /** The registration request's status (in progress or rejected) for [phone]. */
    override fun registrationScreen(phone: String): Screen = screenFactory.createPhoneSession(phone)

    override fun intercomCallScreen(shouldAnswer: Boolean): FragmentScreen =
        screenFactory.createFlagItem(shouldAnswer)

    private companion object {
        /** Results tag of the loyalty screen opened from a push. */
        const val LOYALTY_TAG = "ScreensRouter:loyalty"
    }
}
