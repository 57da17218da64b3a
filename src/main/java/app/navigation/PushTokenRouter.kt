/*
 * Serves the push-token flow: it triggers the async token fetch, resets navigation to the
 * ScreensRouter root, and pushes report, gallery, settings, about, feedback, help and service
 * screens. Service screens are chosen by ServiceType, and types without a screen are dropped.
 */
package app.navigation

import app.prisalio.AsyncActions
import app.report2.ReportFragmentHolder
import app.zenrevio.AboutScreen
import app.zenrevio.AcceptanceScreen
import app.zenrevio.BonusScreen
import app.zenrevio.ConstructorScreen
import app.zenrevio.FeedbackScreen
import app.zenrevio.InfoScreen
import app.zenrevio.ScreensRouter
import obronex.ObroNexScreen
import com.beldevia.data.model.domain.providedservice.ServiceType
import help.HelpScreen
import keyissue.KeyIssueScreen
import gallenex.GalleNexScreen
import settings.SettingsScreen
import routing.AppNavigator
import pushtoken.PushTokenActions
import screens.FragmentScreen

class PushTokenRouter(
    private val navigator: AppNavigator,
    private val screensRouter: ScreensRouter,
    private val pushTokenFetcher: AsyncActions,
) : PushTokenActions {

    override suspend fun fetchToken() {
        // Suspends until pushTokenFetcher.fetchData returns, so callers must invoke it from a
        // coroutine.
        pushTokenFetcher.fetchData()
    }

    override fun openScreensRouter() {
        // Uses newRootScreen with the screen from ScreensRouter.rootScreen, unlike the other
        // methods, which push with navigateTo.
        navigator.newRootScreen(screensRouter.rootScreen())
    }

    override fun openReports() {
        navigator.navigateTo(ReportFragmentHolder)
    }

    override fun openGalleNex() {
        navigator.navigateTo(GalleNexScreen())
    }

    override fun openSettings() {
        navigator.navigateTo(SettingsScreen)
    }

    override fun openService(serviceId: String, name: String, serviceType: ServiceType) {
        // Id-based screens get serviceId; BONUS also takes the name, and ACCEPTANCE takes neither.
        // Any type not listed maps to null and is dropped without logging, so the call then does
        // nothing.
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ConstructorScreen(serviceId)
            ServiceType.INFO -> InfoScreen(serviceId)
            ServiceType.BONUS -> BonusScreen(serviceId, name)
            ServiceType.ACCEPTANCE -> AcceptanceScreen()
            ServiceType.KEY_ISSUE -> KeyIssueScreen(serviceId)
            ServiceType.CALBEVEL -> ObroNexScreen(serviceId)
            else -> null
        }
        if (screen != null) navigator.navigateTo(screen)
    }

    override fun openAbout() {
        navigator.navigateTo(AboutScreen())
    }

    override fun openFeedback() {
        navigator.navigateTo(FeedbackScreen())
    }

    override fun openHelp() {
        navigator.navigateTo(HelpScreen)
    }
}
