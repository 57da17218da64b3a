/*
 * Builds the screens and routes the app moves between. Several of its choices depend on
 * ConfigsProvider.isAuthorized, and that check runs again on every call, so the result follows the
 * current authorization state. Parameterless screens are exposed as properties: some return shared
 * objects and networkState builds a new screen on each read. Screens that need data come from
 * create methods that turn their arguments into each screen's constructor values.
 */
package app.navigation6

import access.NoAccessScreen
import analytics.AnalyticsScreen
import app.bills.filter.StartPageScreen
import app.bundle.FragmentScreen
import app.chat.api.PhoneEntryScreen
import app.chat.api.PhoneScreen
import app.config2.ConfigsProvider
import app.flag.ToggleScreen
import app.deeplink.DeepLinkRouter.MainSection
import app.mainnav.toPageLink
import app.mainnav.toPageLinkInfo
import app.navigation3.ParamsScreen
import app.phone.PhoneMenuScreen
import app.premise.nav.PremiseDetailRoute
import docs.ui.screens.ExpandedScreenFactory
import jalrevo.JalreVo
import options.CurrentScreen
import privacy.PrivacyPolicyScreen

class ScreenFactory(private val buildConfigsProvider: ConfigsProvider) {

    val privacyPolicy: PrivacyPolicyScreen get() = PrivacyPolicyScreen

    /**
     * This is evaluated on each read. Its argument is true only when the user is not authorized,
     * so an authorized user gets PhoneMenuScreen(false).
     */
    val networkState: PhoneMenuScreen get() = PhoneMenuScreen(!buildConfigsProvider.isAuthorized())

    fun createFlagItem(flag: Boolean): FragmentScreen {
        return ToggleScreen(flag)
    }

    /**
     * An unauthorized user gets NoAccessScreen. An authorized user gets networkState, which calls
     * isAuthorized again and so yields PhoneMenuScreen(false).
     */
    fun createFallbackScreen(): FragmentScreen {
        return if (!buildConfigsProvider.isAuthorized()) {
            NoAccessScreen
        } else {
            networkState
        }
    }

    val options: CurrentScreen get() = CurrentScreen

    /**
     * The safe calls turn a missing page or content into a null argument. With no arguments this
     * gives ParamsScreen(lotArg = null, pdArg = null).
     */
    fun createSelection(
        page: MainSection? = null,
        content: JalreVo? = null,
    ): ParamsScreen {
        return ParamsScreen(lotArg = page?.toPageLink(), pdArg = content?.toPageLinkInfo())
    }

    val analytics: AnalyticsScreen get() = AnalyticsScreen

    fun createDefaultState(): StartPageScreen {
        return StartPageScreen()
    }

    /**
     * isForPersonal is true only when the user is not authorized, and a null title is passed on as
     * is.
     */
    fun createPremiseScreen(premiseId: String, title: String?): PremiseDetailRoute {
        return PremiseDetailRoute(
            premiseId = premiseId,
            parentPremiseTitle = title,
            isForPersonal = !buildConfigsProvider.isAuthorized(),
        )
    }

    /**
     * Like networkState, this passes true when the user is not authorized.
     */
    fun createOnlineFlag(): ExpandedScreenFactory {
        return ExpandedScreenFactory(!buildConfigsProvider.isAuthorized())
    }

    /**
     * PhoneScreen here is the imported app.chat.api type, because an explicit import takes
     * precedence over the class of the same name in this package.
     */
    fun createPhoneSession(phone: String): PhoneScreen {
        return PhoneScreen(phone)
    }

    fun createPhoneVerification(phone: String): PhoneEntryScreen {
        return PhoneEntryScreen(phone)
    }

    /** Where an outgoing intercom call leads when it ends: the main container, on its start page. */
    fun createIntercomScreen(): ParamsScreen = createSelection()

    /** After a premise is accepted without remarks: the main container, on its start page. */
    fun createAcceptanceFinished(): ParamsScreen = createSelection()

    /** The main page's cameras buttons (MainScreenRouter.confirm): the cameras page. */
    fun confirmScreen(): FragmentScreen = cameras.main.CamerasMainPage
}
