package app.zenrevio

import app.bundle.FragmentScreen
import app.deeplink.DeepLinkRouter
import com.github.terrakok.cicerone.Screen
import deeplink.ErrorCode
import jalrevo.JalreVo

/**
 * The screens a deep link starts from (DeepLinkRouter.toScreens): the main container, sign-in,
 * the loyalty program, the registration status and the intercom call. ScreensRouterImpl builds
 * them.
 */
interface ScreensRouter {

    /**
     * The main container opened on [section] and, for a push about another premise, with that
     * premise and the step to run after it is selected.
     */
    fun createMainScreen(
        section: DeepLinkRouter.MainSection?,
        jalreVo: JalreVo?,
        errorCodes: List<ErrorCode>?,
    ): Screen

    fun mainScreen(
        section: DeepLinkRouter.MainSection? = null,
        jalreVo: JalreVo? = null,
        errorCodes: List<ErrorCode>? = null,
    ): Screen = createMainScreen(section, jalreVo, errorCodes)

    fun authScreen(): Screen

    fun loyaltyScreen(): Screen

    fun registrationScreen(phone: String): Screen

    fun intercomCallScreen(shouldAnswer: Boolean): FragmentScreen
}
